package app.ads;

import java.util.Map;

public class ConfigListener implements d.g.b.b.a.z.c_2 {
    @Override
    public void a(d.g.b.b.a.z.b_2 config) {
        Map<String, d.g.b.b.a.z.a> features = config.a();
        for (Object key : features.keySet()) {
            d.g.b.b.a.z.a info = features.get(key);
        }
        // Sets the flag on the shared singleton whenever this callback runs, whatever the map
        // holds.
        AdManager.getInstance().adsEnabled = true;
    }

    public ConfigListener(AdManager manager) {}
}
