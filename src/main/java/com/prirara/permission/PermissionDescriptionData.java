/*
 * Holds the icon, display name and explanation shown for one Android runtime permission in the
 * permission dialog. The constructor picks all three from the permission string once, reading
 * localized text through the application context. Three permissions have their own icon and
 * strings; any other string gets the phone icon and the unknown label for both name and
 * description. Setters return the same object so calls can be chained, and the getters are what
 * the dialog reads when it builds its rows.
 */
package com.prirara.permission;

import android.Manifest;
import android.content.Context;

public class PermissionDescriptionData {
    /**
     * Fallback that getImgRes returns when no icon was set, that is, while the field still holds
     * 0.
     */
    private static final int DEFAULT_IMG_RES = R.drawable.permission_selector_phone;
    private String permissionName;
    private String permissionDescription;
    private int imgRes;
    private String permission;//定义权限名称，格式要和常见的一致，比如：Manifest.permission.READ_PHONE_STATE

    /**
     * permission must be non-null, because a Java switch on a null String throws
     * NullPointerException. Changing permission later through setPermission does not redo this
     * lookup, so the name, description and icon stay as chosen here.
     */
    public PermissionDescriptionData(Context context, String permission) {
        super();
        this.permission = permission;
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                setImgRes(R.drawable.permission_selector_phone);
                setPermissionName(context.getApplicationContext().getString(R.string.phone_state));
                setPermissionDescription(context.getApplicationContext().getString(R.string.phone_state_tip));
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                setImgRes(R.drawable.permission_selector_location);
                setPermissionName(context.getApplicationContext().getString(R.string.location_permission));
                setPermissionDescription(context.getApplicationContext().getString(R.string.location_permission_tip));
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                setImgRes(R.drawable.permission_selector_storage);
                setPermissionName(context.getApplicationContext().getString(R.string.read_external_storage));
                setPermissionDescription(context.getApplicationContext().getString(R.string.read_external_storage_tip));
                break;
            default:
                setImgRes(R.drawable.permission_selector_phone);
                setPermissionName(context.getApplicationContext().getString(R.string.unknow));
                setPermissionDescription(context.getApplicationContext().getString(R.string.unknow));
                break;
        }
    }

    public String getPermission() {
        return permission;
    }

    public PermissionDescriptionData setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public PermissionDescriptionData setPermissionName(String permissionName) {
        this.permissionName = permissionName;
        return this;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public PermissionDescriptionData setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
        return this;
    }

    public int getImgRes() {
        // A resource id of 0 means unset. For example, after setImgRes(0) this returns the phone
        // icon and stores it in the field, so later calls skip the check.
        if (imgRes == 0) {
            imgRes = DEFAULT_IMG_RES;
        }
        return imgRes;
    }

    public PermissionDescriptionData setImgRes(int imgRes) {
        this.imgRes = imgRes;
        return this;
    }
}
