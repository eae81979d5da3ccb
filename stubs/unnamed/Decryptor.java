// Stand-in for the old WeChat SDK's string decryptor type (named unnamed.Decryptor in the tree, used by
// com.tencent.mm.sdk.b.d). Only the type: the SDK's hidden strings are not decoded here.
package unnamed;

public interface Decryptor {
    String decrypt(String text);
}
