package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdDispatcher {

  private static volatile AdDispatcher instance;

  private ArrayList<ApiReporter> handlers;

  public AdDispatcher() {
    this.handlers = new ArrayList<>();
    this.handlers.add(new RequestThrottler());
    this.handlers.add(new AdFrequencyController());
  }

  public static AdDispatcher getInstance() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      if (instance == null) {
        synchronized (AdDispatcher.class) {
          if (instance == null) {
            instance = new AdDispatcher();
          }
        }
      }
      return instance;
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void updateLimits(int n, int n2, int n3, List<String> list) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      for (ApiReporter handler : handlers) {
        if (handler instanceof RequestThrottler) {
          ((RequestThrottler) handler).configure(n, n2);
        } else if (handler instanceof AdFrequencyController) {
          ((AdFrequencyController) handler).configure(n3, list);
        }
      }
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }


  public void broadcastEvent(String string, String string2, String string3) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      for (ApiReporter handler : handlers) {
        handler.logError(string, string2, string3);
      }
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }


  public void logMessage(String string, String string2) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + string, string2);
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public int requestAd(String string, String string2, String string3, boolean b, boolean b2) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      // The first handler with a positive result decides
      for (ApiReporter handler : handlers) {
        int submitRecord = handler.submitRecord(string, string2, string3, b, b2);
        if (submitRecord > 0) {
          return submitRecord;
        }
      }
      return 0;
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void broadcastReport(String string, String string2, String string3, int n, String string4) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      for (ApiReporter handler : handlers) {
        handler.logEvent(string, string2, string3, n, string4);
      }
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
