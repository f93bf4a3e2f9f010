// Stand-in for RxPermissions' Permission: one permission's answer, or several combined.
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean all = true, rationale = false;
        for (Permission p : permissions) {
            if (names.length() > 0) names.append(", ");
            names.append(p.name);
            all &= p.granted;
            rationale |= p.shouldShowRequestPermissionRationale;
        }
        name = names.toString();
        granted = all;
        shouldShowRequestPermissionRationale = rationale;
    }
}
