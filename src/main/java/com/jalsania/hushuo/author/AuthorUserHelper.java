package com.jalsania.hushuo.author;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens an author's page (router action "author").
 */
public class AuthorUserHelper {

    /**
     * @param userId the author's user id, passed as the "id" parameter
     */
    public static void toAuthorUserPage(@NonNull Context context, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        ActivityRouter.getInstance().startActivity(context, "author", params);
    }
}
