package com.syrovio;
import java.io.IOException;
// Outcome of an enqueued call.
public interface Callback {
    void onFailure(Call call, IOException e);
    void onResponse(Call call, Response response);
}
