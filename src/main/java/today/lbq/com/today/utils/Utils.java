/*
 * Maps null or the literal text "null" to an empty string; other input passes through unchanged.
 */
package today.lbq.com.today.utils;

public class Utils {

    public static String nullToEmpty(String str){
        if(str == null || "null".equals(str)){
            return "";
        }else{
            return str;
        }
    }


}
