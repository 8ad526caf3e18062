/*
 * Looks up the QQ OpenID for an access token by GET-ing graph.qq.com's oauth2.0/me endpoint, and
 * wraps the call in an RxJava Observable. Nothing runs until subscription; the blocking network
 * work then happens on the subscribing thread. The raw response body is read through
 * readStringFromInputStream and emitted once, followed by completion.
 */
package com.jalsania.socialsdk.qq;

import android.support.annotation.NonNull;

import com.jalsania.socialsdk.net.NoSSLv3SocketFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import rx.Observable;
import rx.Subscriber;

public class QQOAuth2DataSource {

    public Observable<String> getQQOpenId(@NonNull final String accessToken) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                HttpURLConnection connection = null;
                try {
                    // The TLSv1.2 context is wrapped in NoSSLv3SocketFactory. It is installed as
                    // the process-wide default, so it also applies to every later
                    // HttpsURLConnection in the app.
                    SSLContext context = SSLContext.getInstance("TLSv1.2");
                    context.init(null, null, null);
                    SSLSocketFactory factory = new NoSSLv3SocketFactory(context.getSocketFactory());
                    HttpsURLConnection.setDefaultSSLSocketFactory(factory);
                    // The token is inserted with String.format without URL-encoding, so it must
                    // already be URL-safe.
                    URL url = new URL(String.format("https://graph.qq.com/oauth2.0/me?access_token=%s", accessToken));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");

                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    // If reading fails, result is null and that null is what gets emitted.
                    String result = readStringFromInputStream(inputStream);
                    // Emission is skipped after unsubscription, but onError in the catch below is
                    // called regardless.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    // The connection is disconnected on success and on failure alike.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Reads the stream with the platform default charset and returns null on an IOException.
     */
    public String readStringFromInputStream(InputStream inputStream) {
        BufferedReader reader = null;
        String result = null;
        try {
            StringBuffer buffer = new StringBuffer();
            reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(inputStream)));
            String line;
            // readLine strips line terminators, so a multi-line body comes back joined into one
            // line.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            result = buffer.toString();
        } catch (IOException e) {
            // a read failure yields null
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
