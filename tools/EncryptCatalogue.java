/*
 * Reads the AES key and IV string literals from the Kotlin constants file, encrypts the file named
 * by the first argument, and writes the Base64 text plus a newline to the path in the second.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a plain product catalogue the way the app reads it (CipherUtil.aesCBCDecrypt): Base64 of
 * AES-128/CBC/PKCS5 with KeyConstant's AES_CBC_KEY and AES_CBC_IV (read from KeyConstant.kt).
 *   java tools/EncryptCatalogue.java src/main/catalogue/products.json src/main/assets/products_release.json
 */
public class EncryptCatalogue {
    public static void main(String[] args) throws Exception {
        String constants = Files.readString(Path.of("src/main/java/com/dormerio/lib_base/constant/KeyConstant.kt"));
        byte[] key = constant(constants, "AES_CBC_KEY");
        // The cipher's init call throws if the key is not 16, 24 or 32 bytes or the IV is not 16
        // bytes.
        byte[] iv = constant(constants, "AES_CBC_IV");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] plain = Files.readAllBytes(Path.of(args[0]));
        // Padding always adds one to sixteen bytes, so a 20-byte file becomes 32 bytes of
        // ciphertext and 44 Base64 characters.
        Files.writeString(Path.of(args[1]), Base64.getEncoder().encodeToString(cipher.doFinal(plain)) + "\n");
    }

    private static byte[] constant(String source, String name) {
        // Needs exactly one space on each side of the equals sign and a literal with no embedded
        // quote; find returns the first match.
        Matcher m = Pattern.compile("const val " + name + " = \"([^\"]*)\"").matcher(source);
        if (!m.find()) throw new IllegalStateException(name + " not in KeyConstant.kt");
        return m.group(1).getBytes(StandardCharsets.UTF_8);
    }
}
