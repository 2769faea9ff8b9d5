package de.lorneno.manager;

public final class BuildConfig {
    public static final String APPLICATION_ID = "de.lorneno.manager";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "official";
    public static final int VERSION_CODE = 110193;
    public static final String VERSION_NAME = "1.1.8";
    public static final String baseURL = "https://login.vendor.example/rest/app/";
    public static final String forgotPasswordLink = "https://login.vendor.example/customer/de/password/request";
}
