/*
 * Reports a finished upload with its key, response info and JSON body, or reports an error
 * message.
 */
package upload;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UploadCallback {

    void complete(String key, ResponseInfo info, JSONObject jsonObject);

    void onError(String tips);

}
