package com.sytetor.financing.security;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key, read from an X.509 certificate among the app's assets: the
 * request's AES key is encrypted with it, and the answer's AES key (encrypted with the server's
 * private key) is decrypted with it.
 */
public class P2PSecurityRSACoder {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The certificate's public key, Base64 encoded.
     */
    public static String getCertificateKey(String certificateName, Context context)
            throws GeneralSecurityException, IOException {
        return RSAUtils.encodeBase64(readPublicKey(certificateName, context).getEncoded());
    }

    public static byte[] encryptByPublicKey(byte[] data, String key) throws GeneralSecurityException {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(RSAUtils.decodeBase64(key)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    public static byte[] decryptByCertificate(byte[] data, String certificateName, Context context)
            throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, readPublicKey(certificateName, context));
        return cipher.doFinal(data);
    }

    private static PublicKey readPublicKey(String certificateName, Context context)
            throws GeneralSecurityException, IOException {
        try (InputStream in = context.getAssets().open(certificateName)) {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(in);
            return certificate.getPublicKey();
        }
    }
}
