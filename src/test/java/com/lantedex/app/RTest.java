/*
 * Runs aapt on the packaged resources, then checks that the badging matches BuildConfig's id,
 * version code and name, and that every R field's id, type and name appears in the resource dump.
 */
package com.lantedex.app;

import java.lang.reflect.Field;

public class RTest {
    public static void main(String[] args) throws Exception {
        // Dots become underscores here and in check, so a resource named Theme.App matches the
        // field Theme_App.
        String dump = new String(new ProcessBuilder("sh", "-c", "aapt dump badging target/app.ap_; aapt dump resources target/app.ap_")
                .start().getInputStream().readAllBytes()).replace('.', '_');
        check(dump, String.format("package: name='%s' versionCode='%d' versionName='%s'",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Each field is a static int id, printed as eight hex digits.
                check(dump, String.format("0x%08x %s:%s/%s:", field.getInt(null),
                        BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName()));
            }
        }
    }

    static void check(String dump, String entry) {
        if (!dump.contains(entry.replace('.', '_'))) {
            throw new AssertionError("missing: " + entry);
        }
    }
}
