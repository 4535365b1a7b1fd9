package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends AdSlotBase {
    @Override // unnamed.AdSlotBase
    public String resolveCodeId() {
        long startTimeNano = System.currentTimeMillis();
        String decryptedCodeId = StringDecoder.decode(new byte[]{}, new byte[0]);
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return decryptedCodeId;
    }

    @Override // unnamed.AdSlotBase
    public boolean canShow(int state) {
        long startTimeNano = System.currentTimeMillis();
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return false;
    }

    @Override // unnamed.AdSlotBase
    public void doLoad(Context context, AppConfig4 appContext) {
        long startTimeNano = System.currentTimeMillis();
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
    }

    @Override // unnamed.AdSlotBase
    public boolean isReady(int state) {
        long startTimeNano = System.currentTimeMillis();
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return false;
    }

    @Override // unnamed.AdSlotBase
    public boolean isActive() {
        long startTimeNano = System.currentTimeMillis();
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return true;
    }
}
