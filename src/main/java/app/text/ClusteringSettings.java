package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class ClusteringSettings extends fe {
    private static final ClusteringSettings DEFAULT_INSTANCE;

    static {
        ClusteringSettings clusteringSettings = new ClusteringSettings();
        DEFAULT_INSTANCE = clusteringSettings;
        fe.d(ClusteringSettings.class, clusteringSettings);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ClusteringSettings();
            case 4:
                return new jh(ClusteringSettings.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
