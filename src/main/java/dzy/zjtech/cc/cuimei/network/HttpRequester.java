/*
 * Sends GET and POST requests through one shared OkHttp client and turns each reply into calls on
 * a ResponseListener. A caller creates an instance, adds parameters with addParam, then calls get,
 * post or postWithSuffix with an ApiEndpoint. Each send checks connectivity, attaches the stored
 * user token and enqueues the call, so callbacks run on OkHttp's worker thread and the listener
 * decides where results go.
 */
package dzy.zjtech.cc.cuimei.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.presenter.UserInfoStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpRequester {
    /**
     * Shared by every instance and built once in the static block. Both send paths set its connect
     * timeout to 20 seconds on each call, which changes the shared client, not only that request.
     */
    private static OkHttpClient httpClient;
    /**
     * Created lazily by addParam and kept for the life of the instance. Nothing here clears it
     * after a send, so a reused instance sends the same parameters again.
     */
    private HashMap<String, String> params;

    /**
     * Reply handler for post and postWithSuffix. It reads the body whatever the HTTP status is,
     * and it calls the listener without a null check, so POST callers must supply a listener.
     */
    class PostCallback implements Callback {
        final int cmd;
        final Class cs;
        final ResponseListener listener;

        PostCallback(int cmd, Class cs, ResponseListener listener) {
            this.cmd = cmd;
            this.cs = cs;
            this.listener = listener;
        }

        @Override
        public void onFailure(Request request, IOException e) {
            // Transport failures such as timeouts or refused connections end up here. The error
            // codes used in this class are 2 for no network, 3 when Gson cannot map the body, 4
            // for a transport failure or a non-success HTTP status, and 7 for any other exception.
            Log.e("OkhttpTools", String.valueOf(e.getMessage()));
            this.listener.onError(4, this.cmd);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            String strData = response.body().string();
            try {
                JSONObject jobj = new JSONObject(strData);
                // A reply without a code field keeps -1 and so takes the failure branch.
                int code = -1;
                if (!jobj.isNull("code")) {
                    code = jobj.getInt("code");
                }
                BaseResponse baseResponse;
                // 1000 marks a successful response
                if (1000 == code) {
                    baseResponse = (BaseResponse) new Gson().fromJson(strData, this.cs);
                    this.listener.dispatchSuccess(baseResponse, this.cmd);
                    return;
                }
                baseResponse = new BaseResponse();
                baseResponse.code = code;
                // getString throws when desc is missing; that lands in the generic catch as error
                // 7 instead of a failure dispatch.
                baseResponse.desc = jobj.getString("desc");
                this.listener.dispatchFailure(baseResponse, this.cmd);
            } catch (JsonSyntaxException jsEx) {
                // Gson could not map the JSON onto cs. A body that is not JSON at all already
                // fails in JSONObject and is reported as 7 by the next catch. Neither case calls
                // dispatchFailure for POST.
                this.listener.onError(3, this.cmd);
            } catch (Exception geneEx) {
                this.listener.onError(7, this.cmd);
            }
        }
    }

    /**
     * Reply handler for GET. Unlike PostCallback it tolerates a null listener. On parse errors it
     * calls dispatchFailure with a null response before onError, so onFailure code must accept
     * null.
     */
    class GetCallback implements Callback {
        final int cmd;
        final Class cs;
        /**
         * True makes a 1000 reply decode into cs; false wraps it in a plain BaseResponse with the
         * raw text in result. get always passes true.
         */
        final boolean getObjectFromResult;
        final ResponseListener listener;

        GetCallback(int cmd, Class cs, boolean getObjectFromResult, ResponseListener listener) {
            this.cmd = cmd;
            this.cs = cs;
            this.getObjectFromResult = getObjectFromResult;
            this.listener = listener;
        }

        @Override
        public void onFailure(Request request, IOException e) {
            if (this.listener != null) {
                this.listener.onError(4, this.cmd);
            }
        }

        @Override
        public void onResponse(Response response) throws IOException {
            try {
                // Only a successful HTTP status is read. Any other status is closed unread and
                // reported as error 4.
                if (response.isSuccessful()) {
                    String strData = response.body().string();
                    try {
                        JSONObject jobj = new JSONObject(strData);
                        int code = -1;
                        if (!jobj.isNull("code")) {
                            code = jobj.getInt("code");
                        }
                        // 1000 marks a successful response
                        if (1000 == code && this.getObjectFromResult) {
                            BaseResponse baseResponse = (BaseResponse) new Gson().fromJson(strData, this.cs);
                            if (this.listener != null) {
                                this.listener.dispatchSuccess(baseResponse, this.cmd);
                            }
                        } else if (1000 == code) {
                            // Success without decoding: code, desc and the raw JSON text are
                            // passed on, and the receiver does the parsing.
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.code = code;
                            baseResponse.desc = jobj.getString("desc");
                            baseResponse.result = strData;
                            if (this.listener != null) {
                                this.listener.dispatchSuccess(baseResponse, this.cmd);
                            }
                        } else {
                            // Any other code, including -1 for a missing code, is a failure that
                            // still carries the raw text in result.
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.code = code;
                            baseResponse.desc = jobj.getString("desc");
                            baseResponse.result = strData;
                            if (this.listener != null) {
                                this.listener.dispatchFailure(baseResponse, this.cmd);
                            }
                        }
                    } catch (JsonSyntaxException jsEx) {
                        if (this.listener != null) {
                            this.listener.dispatchFailure(null, this.cmd);
                            this.listener.onError(3, this.cmd);
                        }
                    } catch (Exception geneEx) {
                        if (this.listener != null) {
                            this.listener.dispatchFailure(null, this.cmd);
                            this.listener.onError(7, this.cmd);
                        }
                    }
                } else {
                    response.body().close();
                    if (this.listener != null) {
                        this.listener.onError(4, this.cmd);
                    }
                }
            } catch (JsonSyntaxException jsEx) {
                if (this.listener != null) {
                    this.listener.dispatchFailure(null, this.cmd);
                    this.listener.onError(3, this.cmd);
                }
            } catch (Exception geneEx) {
                if (this.listener != null) {
                    this.listener.dispatchFailure(null, this.cmd);
                    this.listener.onError(7, this.cmd);
                }
            }
        }
    }

    public static HttpRequester newInstance() {
        return new HttpRequester();
    }

    static {
        httpClient = new OkHttpClient();
    }

    private void doGet(HashMap<String, String> params, String url, int cmd, Class cs, ResponseListener listener, boolean getObjectFromResult) {
        if (isNetworkAvailable()) {
            StringBuilder sb = new StringBuilder();
            sb.append("?");
            // The query always ends with userToken. Entries with an empty key or value are
            // skipped, and the values are URL-encoded. For example, {a=1} becomes
            // "?a=1&userToken=…".
            if (params == null || params.size() <= 0) {
                sb.append("userToken=" + UserInfoStore.getUserToken(ElectricSmokeApplication.getInstance()));
            } else {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                        sb.append(key + "=" + Uri.encode(value));
                        sb.append("&");
                    }
                }
                sb.append("userToken=" + UserInfoStore.getUserToken(ElectricSmokeApplication.getInstance()));
            }
            String urlMethod = url + sb.toString();
            Request.Builder builder = new Request.Builder().url(urlMethod);
            // The WX_AOUTH login call goes out without the token cookie. Every other GET sends the
            // cookie alongside the token already in the query.
            if (ApiEndpoint.WX_AOUTH.getId() != cmd) {
                builder.addHeader("Cookie", "caccesstoken=\"" + UserInfoStore.getUserToken(ElectricSmokeApplication.getInstance()) + "\"" + ";mid=0");
            }
            builder.header("User-Agent", "AndroidWebviewApp");
            httpClient.setConnectTimeout(20, TimeUnit.SECONDS);
            builder.get();
            Request request = builder.build();
            httpClient.newCall(request).enqueue(new GetCallback(cmd, cs, getObjectFromResult, listener));
            return;
        }
        // Without a connection nothing is sent; only onError(2) is reported, and only when a
        // listener exists.
        if (listener != null) {
            listener.onError(2, cmd);
        }
    }

    /**
     * True only when an active network exists and reports CONNECTED. A network that is still
     * connecting counts as unavailable.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) ElectricSmokeApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getState() != NetworkInfo.State.CONNECTED) {
            return false;
        }
        return true;
    }

    /**
     * A later put with the same key replaces the earlier value. Returns this so calls can be
     * chained before get or post.
     */
    public HttpRequester addParam(String key, String value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    public void get(ApiEndpoint cmd, Class cs, ResponseListener listener) {
        doGet(this.params, cmd.getUrl(), cmd.getId(), cs, listener, true);
    }

    /**
     * Sends a POST, with the suffix added directly to the endpoint URL.
     */
    public void postWithSuffix(String suffix, ApiEndpoint cmd, Class cs, ResponseListener listener) {
        // The suffix is added before postJson handles userToken, so a suffix containing '?' makes
        // postJson join the token with '&'.
        postJson(this.params, cmd.getUrl() + suffix, cmd.getId(), cs, listener);
    }

    public void post(ApiEndpoint cmd, Class cs, ResponseListener listener) {
        postJson(this.params, cmd.getUrl(), cmd.getId(), cs, listener);
    }

    /**
     * The token is read even when the network is down. Parameters go in a form-encoded body.
     * userToken is always added to the URL query and the Cookie header, but it enters the body
     * only when there are no parameters.
     */
    private void postJson(HashMap<String, String> params, String url, int cmd, Class cs, ResponseListener listener) {
        String userToken = UserInfoStore.getUserToken(ElectricSmokeApplication.getInstance());
        if (isNetworkAvailable()) {
            RequestBody formBody;
            httpClient.setConnectTimeout(20, TimeUnit.SECONDS);
            if (params == null || params.size() <= 0) {
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                formEncodingBuilder.add("userToken", userToken);
                formBody = formEncodingBuilder.build();
            } else {
                Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                FormEncodingBuilder formBuilder = new FormEncodingBuilder();
                while (it.hasNext()) {
                    Map.Entry<String, String> ent = it.next();
                    String key = ent.getKey();
                    // String.valueOf turns a null value into the text null, which is not empty and
                    // is therefore sent. In doGet a null value is skipped instead.
                    String value = String.valueOf(ent.getValue());
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                        formBuilder.add(key, value);
                    }
                }
                formBody = formBuilder.build();
            }
            StringBuilder sb = new StringBuilder();
            // For example, a path ending in ?param= becomes ...?param=&userToken=T, while a plain
            // path gets ?userToken=T.
            if (url.contains("?")) {
                sb.append(url).append("&userToken=").append(userToken);
            } else {
                sb.append(url).append("?userToken=").append(userToken);
            }
            Request.Builder builder = new Request.Builder().url(sb.toString());
            if (ApiEndpoint.ADD_ADDR_LIST.getId() == cmd) {
                builder.header("Content-Type", "application/json;charset=utf-8");
            }
            builder.header("User-Agent", "AndroidWebviewApp");
            builder.addHeader("Cookie", "caccesstoken=\"" + userToken + "\"" + ";mid=0");
            if (formBody != null) {
                builder.post(formBody);
            }
            Request request = builder.build();
            httpClient.newCall(request).enqueue(new PostCallback(cmd, cs, listener));
            return;
        }
        // Unlike doGet, this calls the listener without a null check.
        listener.onError(2, cmd);
    }
}
