// Stand-in for the ad mediation SDK's ad parameter (a Kotlin class there): the ids of one ad slot, one per network.
package com.xm.cmycontrol;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class AdParameter {

    public static final Companion Companion = new Companion();

    /** Network name to id, in the order they were set. */
    private final Map<String, String> ids = new LinkedHashMap<>();

    public static final class Companion {
        public AdParameter build(Function<AdParameter, Object> block) {
            AdParameter parameter = new AdParameter();
            block.apply(parameter);
            return parameter;
        }
    }

    public void setHuaweiAdParameter(String id) {
        ids.put("huawei", id);
    }

    public void setToponAdParameter(String id) {
        ids.put("topon", id);
    }

    public void setHonorAdParameter(String id) {
        ids.put("honor", id);
    }

    public void setCsjAdParameter(String id) {
        ids.put("csj", id);
    }

    /** True when some network has a non-empty id. */
    boolean hasId() {
        for (String id : ids.values()) {
            if (id != null && !id.isEmpty()) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return ids.toString();
    }
}
