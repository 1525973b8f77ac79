/*
 * Loads the native library "secret" when the class is first initialized. verifySignature reads the
 * installed signing certificate through getPackageSignature and gets comparison bytes from
 * getRawCert, which caches the result of o(). It then compares lowercase hex digests of the two
 * under three algorithms. It returns false at the first mismatch or on any exception. digest and
 * toHex turn raw bytes into the hex strings used for those comparisons.
 */
package app.integrity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * 签名校验（签名指纹 + native 二重校验）。
 * <p>通过比较「Java 层读取的已安装证书」与「native 内置的证书」的 MD5/SHA1/SHA256 指纹，
 * 判断安装包签名是否被替换。
 */
public final class SignatureVerifier {

    static {
        // If loading fails, class initialization fails, and every later use of this class throws
        // instead of running.
        System.loadLibrary("secret");
    }

    private SignatureVerifier() {
        // Throwing here also stops reflective instantiation, so the class is used only through its
        // static members.
        throw new IllegalStateException();
    }

    public static native void a(int one, int two);

    public static native boolean r();

    public static native byte[] o();

    public static native String p(Context context);

    public static native String q(Context context);

    public static native String a(String string);

    public static native String b(String string);

    public static native String c(String string);

    public static native String d(String string);

    public static native String e(String string);

    public static native String f(String string);

    public static native String g(String string);

    public static native String h(String string);

    public static native String i(String string);

    public static native String j(String string);

    public static native String k(String string);

    public static native String l(String string);

    public static native String m(String string);

    public static native String n(String string);

    public static Signature getPackageSignature(Context context) {
        try {
            // On API 28 and above the certificate comes from signingInfo; earlier versions read
            // the signatures array. Both paths take only the first entry. Any failure is printed
            // and turned into null.
            if (Build.VERSION.SDK_INT >= 28) {
                return context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo.getApkContentsSigners()[0];
            }
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures[0];
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 计算字节数组的摘要（MD5 / SHA1 / SHA256 ...）。
     */
    public static String digest(byte[] data, String algorithm) {
        try {
            // An unknown algorithm name throws here and ends in a null return. For example, "MD5"
            // yields 16 bytes and so a 32-character hex string.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            byte[] bytes = messageDigest.digest();
            messageDigest.reset();
            return toHex(bytes);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. For byte 0xA7 (-89 as a Java
     * byte), 0xF0 & gives 0xA0, >> 4 gives 10 ('a'), and 0x0F & gives 7, so the result is "a7".
     * Masking before the shift keeps sign extension out of the index.
     */
    private static String toHex(byte[] bytes) {
        // Null or empty input gives an empty string, never null.
        if (bytes == null) {
            return "";
        }
        final char[] hexDigits = HEX_DIGITS;
        int l = bytes.length;
        if (l <= 0) return "";
        char[] out = new char[l << 1];
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = hexDigits[(0xF0 & bytes[i]) >> 4];
            out[j++] = hexDigits[0x0F & bytes[i]];
        }
        return new String(out);
    }

    /**
     * Holds the cached result of o(); null means it has not been fetched yet. If o() itself
     * returns null, the next call fetches again.
     */
    private static byte[] rawCertNative = null;

    public static byte[] getRawCert() {
        if (rawCertNative == null) {
            // The lock is taken only while the cache is empty. The second null check stops two
            // racing threads from both calling o().
            synchronized (SignatureVerifier.class) {
                if (rawCertNative == null) {
                    rawCertNative = o();
                }
            }
        }
        return rawCertNative;
    }

    /**
     * <p>判断签名证书是否被篡改。
     * <p>何为被篡改？安装的签名文件与内置的签名文件不一致
     *
     * @param context 上下文
     * @return true:签名未被篡改，反之则已被篡改
     */
    public static boolean verifySignature(Context context) {
        try {
            // A null signature makes toByteArray throw, and a null digest makes equals throw; both
            // are caught below and give false.
            byte[] jraw = getPackageSignature(context).toByteArray();
            byte[] nraw = getRawCert();
            String before = digest(jraw, "MD5");
            String after = digest(nraw, "MD5");
            // MD5, then SHA1, then SHA256 must all match in turn. A mismatch at any step returns
            // false without computing the rest.
            if (!before.equals(after)) {
                return false;
            }

            before = digest(jraw, "SHA1");
            after = digest(nraw, "SHA1");
            if (!before.equals(after)) {
                return false;
            }

            before = digest(jraw, "SHA256");
            after = digest(nraw, "SHA256");
            return before.equals(after);
        } catch (Throwable e) {
            return false;
        }
    }

}
