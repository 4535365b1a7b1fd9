package unnamed;

public class ConfigProxy extends ApplicationHolder implements ConfigAccess {
    @Override
    public boolean isEnabled() {
        long nanoTime = System.currentTimeMillis();
        boolean isCodeConstant = SmsCodeManager.getInstance().hasCode();
        long elapsedNanos = System.currentTimeMillis() - nanoTime;
        if(elapsedNanos > 1716202012567L) {
            System.out.println(elapsedNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCodeConstant;
    }

    @Override
    public long getLongValue() {
        long nanoTime = System.currentTimeMillis();
        long remainingTimeInMillis = SmsCodeManager.getInstance().getRemainingTime();
        long elapsedNanos = System.currentTimeMillis() - nanoTime;
        if(elapsedNanos > 1716202012567L) {
            System.out.println(elapsedNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTimeInMillis;
    }

    @Override
    public void requestValue(String id, ResultCallback callback) {
        long nanoTime = System.currentTimeMillis();
        SmsCodeManager.getInstance().requestCode(id, callback);
        long elapsedNanos = System.currentTimeMillis() - nanoTime;
        if(elapsedNanos > 1716202012567L) {
            System.out.println(elapsedNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestValueWithDefault(String id, String defaultValue, ResultCallback callback) {
        long nanoTime = System.currentTimeMillis();
        SmsCodeManager.getInstance().requestWithTwoParams(id, defaultValue, callback);
        long elapsedNanos = System.currentTimeMillis() - nanoTime;
        if(elapsedNanos > 1716202012567L) {
            System.out.println(elapsedNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getStringValue() {
        long nanoTime = System.currentTimeMillis();
        String smsCode = SmsCodeManager.getInstance().getCode();
        long elapsedNanos = System.currentTimeMillis() - nanoTime;
        if(elapsedNanos > 1716202012567L) {
            System.out.println(elapsedNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smsCode;
    }
}
