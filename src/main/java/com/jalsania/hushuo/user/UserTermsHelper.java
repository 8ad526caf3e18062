/*
 * Opens the user agreement page by passing its address, built from the current www domain, as the
 * url parameter of the router's web screen.
 */
package com.jalsania.hushuo.user;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;
import java.util.Map;

public class UserTermsHelper {

    public static void openUserTerms(@NonNull Context context) {
        Map<String, String> paramMap = new HashMap<>();
        String termsUrl = Domain.getInstance().getWWWDomain() + "/mweb/userAgreement/index.html";
        paramMap.put("url", termsUrl);
        ActivityRouter.getInstance().startActivity(context, "web", paramMap);
    }
}
