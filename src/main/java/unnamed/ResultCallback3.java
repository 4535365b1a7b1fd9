/*
 * Callback contract reporting a result, a cancellation or an error message.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback3 {
  String DEFAULT_TEXT = IDecryptHandler.decrypt(new byte[]{}, new byte[]{});
  
  void onResult(ResultData data);
  
  void onCancel();
  
  void onError(String errorMsg);
}
