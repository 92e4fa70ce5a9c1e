#!/usr/bin/env bash
# Android build step for Maven (generate-sources): Debian's aapt makes R.java for the app and for each
# AAR package with resources, and packs the resources that Robolectric reads; the AARs'
# classes.jar go into target/classes so that they are on the class path.
set -euo pipefail
out=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar" "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/aar-res" "$out/generated-sources/r" "$out/classes/com/android/tools"
res=(-S src/main/res)
packages=()
for file in "$out"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$out/aar/$name
  unzip -qo "$file" -d "$aar"
  [[ -f $aar/classes.jar ]] && unzip -qo "$aar/classes.jar" -d "$out/classes"
  # utilcodex's styles need AppCompat, which the app does not use; the app uses none of its resources.
  [[ $name == utilcodex-* ]] && continue
  [[ -d $aar/res ]] && [[ -n $(ls -A "$aar/res") ]] || continue
  cp -r "$aar/res" "$out/aar-res/$name"
  # aapt 1 does not read <id name="x"/>.
  find "$out/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$out/aar-res/$name")
  packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/app-resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/app-resources.ap_
android_custom_package=com.welralix.priority
PROPS
