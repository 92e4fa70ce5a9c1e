/*
 * Reads the assigned package names, kept as a JSON array string, checks each with the package
 * manager, and hands both lists to the listener on the calling thread before returning. When
 * nothing is stored, both lists are empty and the listener is still called.
 */
package com.leon.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.leon.core.listener.OnAssignProductListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the package names that the server assigned (product info) into those installed on this device and
 * those not.
 */
public class AssignProductUtils {

    private static AssignProductUtils utils;

    public static AssignProductUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (AssignProductUtils.class) {
                utils = new AssignProductUtils();
            }
        }
        return utils;
    }

    public void assignProduct(Context context, OnAssignProductListener listener) {
        List<String> installPackage = new ArrayList<>();
        List<String> unInstallPackage = new ArrayList<>();
        // null when the product info has not been stored yet.
        String packages = SPUtils.getInstance(context).getAssignPackages();
        if (packages != null) {
            // Each name is probed with getPackageInfo; NameNotFoundException puts it in the
            // not-installed list. Example: ["a","b"] with only a installed gives installed [a] and
            // not installed [b].
            for (String name : new Gson().fromJson(packages, String[].class)) {
                try {
                    context.getPackageManager().getPackageInfo(name, 0);
                    installPackage.add(name);
                } catch (PackageManager.NameNotFoundException e) {
                    unInstallPackage.add(name);
                }
            }
        }
        listener.onAssignProduct(installPackage, unInstallPackage);
    }
}
