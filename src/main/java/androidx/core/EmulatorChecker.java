/*
 * Decides whether the app seems to run on an emulator or in a cloned environment, and returns a
 * pair of a verdict and a reason code. check runs three tests in order and stops at the first hit:
 * the external detector, the x86 ABI test, then checkDataPath. checkDataPath combines a
 * files-directory path test with a scan of installed packages and a process-wide local socket
 * claim. Because the socket is kept in a static field, the outcome of a later call depends on
 * whether an earlier bindSocket call succeeded. The native library is loaded once, when the class
 * initialises.
 */
package androidx.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.LocalServerSocket;
import android.os.Build;

import com.valronor.pixelweaponmerge.utils.OnlineStatOr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class EmulatorChecker {

    public static final int VERSION = 8;
    /**
     * The singleton instance of EmulatorChecker.
     */
    public static final EmulatorChecker INSTANCE = new EmulatorChecker();
    /**
     * Shared by every caller: once a socket is held here, bindSocket no longer tries to create one
     * and returns false.
     */
    public static volatile LocalServerSocket localServerSocket;

    static {
        System.loadLibrary("pixelweaponmerge");
    }

    /**
     * Returns true only when the socket name cannot be claimed, for example because another
     * process already holds it. A later call in the same process finds the field set and returns
     * false.
     */
    public boolean bindSocket(String processName) {
        boolean isEmulator = localServerSocket == null;
        if (isEmulator) {
            try {
                localServerSocket = new LocalServerSocket(processName);
            } catch (IOException ignored) {
                return true;
            }
        }
        return false;
    }

    /**
     * 依次检查模拟器特征，短路求值。
     *
     * @return Pair<isEmulator, reason>
     *         isEmulator: true 表示疑似模拟器
     *         reason: 1=OnlineStatOr 检测, 2=x86 ABI, 4=filesDir 路径/已安装包/local socket 检测, -1=未命中
     */
    public kotlin.Pair<Boolean, Integer> check(Context context) {
        // 1. OnlineStatOr 检测
        if (OnlineStatOr.INSTANCE.isDetected()) {
            return new kotlin.Pair<>(true, 1);
        }
        // 2. x86 架构
        if (hasX86Abi()) {
            return new kotlin.Pair<>(true, 2);
        }
        // 3. filesDir 路径校验
        if (checkDataPath(context)) {
            return new kotlin.Pair<>(true, 4);
        }
        // -1 is the only reason code that comes with a false verdict.
        return new kotlin.Pair<>(false, -1);
    }

    /**
     * 检查进程filesDir和packageName目录检查
     *
     * @return true 表示疑似模拟器
     */
    public boolean checkDataPath(Context context) {
        // The path is valid if it equals the exact path or matches the case-insensitive /data/user
        // pattern. Both trailing groups of the pattern are optional, so /data/user/0 alone also
        // matches.
        String filesPath = context.getFilesDir().getAbsolutePath();
        // 标准路径 /data/data/<pkg>/files 或 /data/user/<uid>/<pkg>/files
        boolean pathValid = filesPath.equals("/data/data/com.valronor.pixelweaponmerge/files")
                || Pattern.matches("(?i)^/data/user/[^/]+(?:/[0-9]+)?(?:/com.joyrixteam.pixelweaponmerge/files)?$", context.getFilesDir().getAbsolutePath());
        // The package scan runs before the path result is used, so the full installed-package
        // query happens even when the path test has already failed.
        boolean hasWeirdPkg2 = hasEmulatorPackage(context);
        if(pathValid) {
            // A valid path is overturned by a 999 substring, by a listed package, or by a failed
            // socket claim. Through short-circuiting, bindSocket runs only when the first two are
            // false.
            if(context.getFilesDir().getAbsolutePath().contains("999") || hasWeirdPkg2 || bindSocket("PixelWeaponMerge"))
                pathValid = false;
        }
        // 路径异常或命中任一特征时返回 true
        return !pathValid;
    }

    /**
     * 检查是否有x86架构
     *
     */
    public boolean hasX86Abi() {
        // Only the exact entries x86 and X86 count, so an entry such as x86_64 does not match.
        return kotlin.collections.ArraysKt.contains(Build.SUPPORTED_ABIS, "x86") || kotlin.collections.ArraysKt.contains(Build.SUPPORTED_ABIS, "X86");
    }

    /**
     * 遍历全部已安装包，检查是否存在以下相关包名：
     * <ul>
     *   <li>com.vmos.pro.intent</li>
     *   <li>qihoo.magic（且请求了指定权限）</li>
     * </ul>
     *
     * @return true 表示存在相关包，或已安装包列表为空
     */
    public boolean hasEmulatorPackage(Context context) {
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            // An empty package list counts as a hit rather than as a clean result.
            if(packages.isEmpty())
                return true; //不应该是空的
            // First pass: any package whose name equals the first listed name, ignoring case, is
            // an immediate hit.
            for (PackageInfo it : packages) {
                if(kotlin.text.StringsKt.equals(it.packageName, "com.vmos.pro.intent", true))
                    return true;
            }
            List<PackageInfo> nds = new ArrayList();
            // Second pass: packages with the other name are collected, and each counts only if it
            // requests the app-specific permission string.
            for (PackageInfo it : packages) {
                if(kotlin.text.StringsKt.equals(it.packageName, "qihoo.magic", true)) {
                    nds.add(it);
                }
            }
            if(!nds.isEmpty()) {
                // 检查这些包是否请求了指定权限
                for(PackageInfo pi : nds) {
                    // Querying the package again can throw NameNotFoundException if it was removed
                    // after the listing; that exception is rethrown unwrapped.
                    String[] is = context.getPackageManager().getPackageInfo(pi.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                    if (kotlin.collections.ArraysKt.contains(is, "com.valronor.pixelweaponmerge.permission")) {
                        return true;
                    }
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            // 受检异常原样抛出，不做包装
            throw EmulatorChecker.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Throws a checked exception without declaring it: the cast to T is erased, so the original
     * throwable propagates unchanged. The RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
