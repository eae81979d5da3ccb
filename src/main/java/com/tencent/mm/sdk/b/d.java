/*
 * Decodes strings marked with a leading "!" and stores each decoded result in F under the original
 * input, checking F.a first; strings without the mark are returned unchanged.
 */
package com.tencent.mm.sdk.b;

import unnamed.Decryptor;

public final class d {

    private c<String, String> F;
    private Decryptor E;

    // "!<length>@<cipher text><plain text>": the first <length> chars after "@" are decrypted
    public String i(String paramString) {
        String resultString;
        // once the leading "!" is stripped, a failure reports the stripped text
        String failedString = paramString;
        try {

            if (paramString.startsWith("!")) {
                if (this.F.a(paramString)) {
                    resultString = this.F.get(paramString);
                } else {
                    String afterStr = paramString.substring(1);
                    failedString = afterStr;
                    String[] strArr = afterStr.split("@");
                    // When split finds no second part, only the "!" is removed; since split drops
                    // trailing empty parts, "!3@" also ends here and returns "3@".
                    if (strArr.length > 1) {
                        String lengthStr = strArr[0];
                        int cipherTextLength = Integer.valueOf(strArr[0]);
                        // For "!3@abcxyz" the length text is "3", tdStr is "abc" and whiteStr is
                        // "xyz", so the result is E.decrypt("abc") followed by "xyz".
                        String tdStr = afterStr.substring(lengthStr.length() + 1,
                                lengthStr.length() + 1 + cipherTextLength);
                        String whiteStr = afterStr.substring(lengthStr.length() + 1 + cipherTextLength);

                        String desStr = E.decrypt(tdStr);

                        String ds = desStr + whiteStr;
                        this.F.put(paramString, ds);
                        resultString = ds;
                    } else {
                        resultString = afterStr;
                    }
                }
            } else {
                resultString = paramString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultString = "[td]" + failedString;
        }
        return resultString;
    }
}
