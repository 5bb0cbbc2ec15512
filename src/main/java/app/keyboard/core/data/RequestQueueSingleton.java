/*
 * A lazy, synchronized holder: getInstance creates the singleton on the first call, and
 * getRequestQueue creates the Volley queue on first use.
 */
package app.keyboard.core.data;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole process, made on the application context.
 */
public class RequestQueueSingleton {

    private static RequestQueueSingleton instance;
    private final Context context;
    private RequestQueue requestQueue;

    private RequestQueueSingleton(Context context) {
        // Only the application context is kept, so an activity or service passed in is not held
        // for the life of the process.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized on the class, so two threads calling it first at the same moment still get one
     * instance; later calls ignore their context argument.
     */
    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
