// Stand-in for the WebRTC fork's EglRenderer: only the render state the SDK reports.
package com.baijiayun;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EglRenderer {
    public static class EglRenderState {
        public int framesReceived;
        public int framesRendered;
        public int width;
        public int height;
        private String[] resourceNames = new String[0];

        public void setResourceNames(String[] names) {
            resourceNames = names;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("frames_received", framesReceived);
                json.put("frames_rendered", framesRendered);
                json.put("width", width);
                json.put("height", height);
                JSONArray names = new JSONArray();
                for (String name : resourceNames) names.put(name);
                json.put("resources", names);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
