// Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
// only the calls this app makes, doing a real HTTP GET.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
