#!/usr/bin/env bash
# Starts the app as a new user would: builds it, then runs SplashActivity under Robolectric against the stub
# server (started on 127.0.0.1 by the launcher) and prints each screen it reaches until HomeActivity shows.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  com.welralix.priority.start.AppLauncher
