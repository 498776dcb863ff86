// Stands for zip4j's net.lingala.zip4j.crypto.Encrypter under R8's names: e(data, start, length) = encryptData.
package gb;

public interface d_2 {
    int e(byte[] data, int start, int length) throws jb.a_2;
}
