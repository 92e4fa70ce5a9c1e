package com.leon.core.listener;

import java.util.List;

/**
 * The assigned packages, split into those installed on this device and those not.
 */
public interface OnAssignProductListener {
    void onAssignProduct(List<String> installPackage, List<String> unInstallPackage);
}
