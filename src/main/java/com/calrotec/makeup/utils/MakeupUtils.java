/*
 * Static helpers for the makeup screens: distance and rounding math, reading asset text and the
 * channel name, filtering characters, launching the camera and image-picker screens, and locale
 * and package checks. readAssetText closes its readers through closeQuietly. isOfficialChannel
 * compares the text read by readChannelName against a string resource. Otherwise the methods are
 * independent and keep nothing between calls.
 */
package com.calrotec.makeup.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.activity.MakeupCameraActivity;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 美妆工具类
 */
public final class MakeupUtils {

    /**
     * Euclidean distance between (x1, y1) and (x2, y2), computed in double by Math.sqrt and
     * narrowed to float; e.g. (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 四舍五入
     */
    public static int roundToMultiple(int num, int mul) {
        // If either argument is 1 or less the result is 1, so a zero or negative multiple never
        // reaches the modulo below.
        if (num <= 1 || mul <= 1)
            return 1;

        // Picks the nearer multiple of mul, and a tie rounds up. With mul 4: 5 has remain 1 and 3
        // > 1, so it becomes 4; 7 has remain 3 and 1 > 3 is false, so it becomes 8; 6 has remain 2
        // and 2 > 2 is false, so it also becomes 8.
        int remain = num % mul;
        if (remain != 0) {
            if ((mul - remain) > remain) {
                num -= remain;
            } else {
                num += (mul - remain);
            }
        }

        return num;
    }

    private static int[] sScratchInts = new int[2];

    /**
     * 读取资产下的文本
     * 
     * @param ctx
     * @param assetName Asset资源名
     * @return
     */
    public static String readAssetText(Context ctx, final String assetName) {
        // readLine strips line terminators, so a multi-line asset comes back as one joined string.
        // A null context, a read error or a failed close each give an empty string rather than an
        // exception or partial text.
        StringBuilder result = new StringBuilder();
        BufferedReader buffReader = null;
        InputStreamReader streamReader = null;
        if (ctx != null) {
            try {
                streamReader = new InputStreamReader(ctx.getResources().getAssets().open(assetName));
                buffReader = new BufferedReader(streamReader);
                String line;
                while (true) {
                    line = buffReader.readLine();
                    if (null != line) {
                        result.append(line);
                    } else {
                        break;
                    }
                }
            } catch (IOException e) {
                // Drops any partial text read before the error.
                result.setLength(0);
            } finally {
                // Clear the result if closing a stream failed
                if (!closeQuietly(streamReader) || !closeQuietly(buffReader)) {
                    result.setLength(0);
                }
            }
        }
        return result.toString();
    }

    /**
     * 匹配字符就里的数字字母和下划线
     * 
     * @param src String
     * @return
     */
    public static String filterAlphanumeric(String src) {
        // Keeps only the runs of ASCII letters, digits and underscore and joins them, e.g. "a-b
        // c_1!" becomes "abc_1"; null gives "". The pattern is compiled on every call.
        StringBuilder sb = new StringBuilder("");
        if (null != src) {
            Pattern normalPtn = Pattern.compile("[0-9a-zA-Z_]{1,}");
            Matcher normalMatcher = normalPtn.matcher(src);
            while (normalMatcher.find()) {
                sb.append(normalMatcher.group(0));
            }
        }
        return sb.toString();
    }

    /**
     * 进入美妆拍照页面
     * 
     * @param activity
     */
    public static void startMakeupCamera(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, MakeupCameraActivity.class);
            // 291 is the request code this activity receives in onActivityResult when the camera
            // screen returns.
            activity.startActivityForResult(intent, 291);
        }
    }

    /**
     * 进入选择图片页面
     * 
     * @param fragment
     */
    public static void pickImageFromFragment(Fragment fragment) {
        // On KitKat and later the chooser is used directly. Before KitKat the plain GET_CONTENT
        // intent is tried first, and the chooser only if no activity handles it. Each successful
        // start returns early, so the toast is reached only when every attempt threw
        // ActivityNotFoundException. Results come back to the fragment with request code 292.
        if (null != fragment) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = Intent.createChooser(intent, null);
                try {
                    fragment.startActivityForResult(intent, 292);
                    return;
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
            } else {
                try {
                    fragment.startActivityForResult(intent, 292);
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = Intent.createChooser(intent, null);
                    try {
                        fragment.startActivityForResult(intent, 292);
                        return;
                    } catch (ActivityNotFoundException e1) {
                        e.printStackTrace();
                    }
                }
            }
            ToastUtil.showShort(R.string.err_no_albumorbrowser);
        }
    }

    /**
     * Compares the locale's language code by suffix. ctx must be non-null, because it is
     * dereferenced without a check.
     */
    public static boolean isChineseLocale(Context ctx) {
        // 语言
        String language = ctx.getResources().getConfiguration().locale.getLanguage();
        return language.endsWith("zh") ? true : false;
    }

    /**
     * 关闭{@code Closeable}减少try catch try catch try catch close
     * 
     * @param closeable {@code Closeable}
     * @return 关闭成功了则返回{@code true}，否则返回{@code false}
     */
    public static boolean closeQuietly(Closeable closeable) {
        // A null closeable counts as closed, so callers can pass readers that were never opened.
        // Any Throwable from close is swallowed and reported only through the false result.
        boolean closed = true;
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable e) {
                closed = false;
            }
        }
        return closed;
    }

    /**
     * Same flow as pickImageFromFragment, but the result arrives in the activity's
     * onActivityResult with request code 292.
     */
    public static void pickImageFromActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = Intent.createChooser(intent, null);
                try {
                    activity.startActivityForResult(intent, 292);
                    return;
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
            } else {
                try {
                    activity.startActivityForResult(intent, 292);
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = Intent.createChooser(intent, null);
                    try {
                        activity.startActivityForResult(intent, 292);
                        return;
                    } catch (ActivityNotFoundException e1) {
                        e.printStackTrace();
                    }
                }
            }
            ToastUtil.showShort(R.string.err_no_albumorbrowser);
        }
    }

    /**
     * 判断是否为官方渠道
     * 
     * @param ctx
     * @return 是否为官方渠道
     */
    public static boolean isOfficialChannel(Context ctx) {
        // Stays false for a null context or for any exception, so a missing channel asset or
        // resource makes the app count as unofficial. The match against the
        // channel_name_googleplay string ignores case.
        boolean isOfficial = false;
        try {
            if (ctx != null) {
                String channel = readChannelName(ctx);
                isOfficial = channel.equalsIgnoreCase(ctx.getString(R.string.channel_name_googleplay));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOfficial;
    }

    /**
     * 判断指定包名的应用程序是否已经安装
     * 
     * @param ctx
     * @param pkgName
     * @return 如果已经安装则返回true
     */
    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        boolean installed = false;
        PackageManager pm = null;

        // A null or empty name answers false without touching ctx; otherwise ctx must be non-null.
        // A package counts as installed when getApplicationInfo does not throw
        // NameNotFoundException. The GET_UNINSTALLED_PACKAGES flag also lets it find packages that
        // were uninstalled but kept their data.
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                pm = ctx.getPackageManager();
                pm.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return installed;
    }

    /**
     * Reads the whole "channel" asset in a single read sized by available() and decodes it as
     * GB2312. Any failure is printed and leaves the initial value as the result.
     */
    private static String readChannelName(Context ctx) {
        String channel = "";
        InputStream input = null;
        try {
            input = ctx.getAssets().open("channel");
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            channel = new String(buffer, "GB2312");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null)
                    input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channel;
    }
}
