// Stand-in for the ad mediation SDK's ad parameter (a Kotlin class there): the ids of one ad slot, one per network.
package com.xm.cmycontrol;

import java.util.function.Function;

public class AdParameter {

    public static final Companion Companion = new Companion();

    private String huawei, topon, honor, csj;

    public static final class Companion {
        public AdParameter build(Function<AdParameter, Object> block) {
            AdParameter parameter = new AdParameter();
            block.apply(parameter);
            return parameter;
        }
    }

    public void setHuaweiAdParameter(String id) {
        huawei = id;
    }

    public void setToponAdParameter(String id) {
        topon = id;
    }

    public void setHonorAdParameter(String id) {
        honor = id;
    }

    public void setCsjAdParameter(String id) {
        csj = id;
    }

    /** True when some network has a non-empty id. */
    boolean hasId() {
        for (String id : new String[]{huawei, topon, honor, csj}) {
            if (id != null && !id.isEmpty()) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "{huawei=" + huawei + ", topon=" + topon + ", honor=" + honor + ", csj=" + csj + "}";
    }
}
