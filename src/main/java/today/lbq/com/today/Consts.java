/*
 * Holds the version string and the app key and endpoint URL for each remote service, shared as
 * constants by any class that uses this interface.
 */
package today.lbq.com.today;

/**
 * Interface fields are implicitly public static final, so callers inline these values when
 * compiled.
 */
public interface Consts {

    String TODAY_VERSION = "1.0";

    String TODAY_APPKEY = "YOUR_TODAY_APPKEY";


    String TODAY_URL = "http://api.juheapi.com/japi/toh";

    String DRIVER_APPKEY = "YOUR_DRIVER_APPKEY";

    String DRIVER_URL = "http://api2.juheapi.com/jztk/query";

    String DICTIONARY_APPKEY = "YOUR_DICTIONARY_APPKEY";

    String DICTIONARY_URL = "http://v.juhe.cn/chengyu/query";

    String JOKE_URL = "http://japi.juhe.cn/joke/content/list.from";

    String JOKE_PIC_URL = "http://japi.juhe.cn/joke/img/text.from";

    String JOKE_APPKEY = "YOUR_JOKE_APPKEY";


}
