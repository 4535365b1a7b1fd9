package unnamed;

public class PlayerEventLogger implements Config {
  @Override
    public void onStart() {
      long currentTimeMillis = System.currentTimeMillis();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202018053L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onCompletion() {
      long currentTimeMillis = System.currentTimeMillis();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202018053L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

   @Override
    public void onError(int errorCode, String errorMessage) {
      long currentTimeMillis = System.currentTimeMillis();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202018053L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onPageClose() {
      long currentTimeMillis = System.currentTimeMillis();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202018053L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onPause() {
      long currentTimeMillis = System.currentTimeMillis();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202018053L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onPlay() {
      long currentTimeMillis = System.currentTimeMillis();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202018053L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }


}
