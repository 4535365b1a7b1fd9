/*
 * Fans each ad lifecycle callback out to an optional primary listener first and then to every
 * non-null entry of a listener list, in list order. Basic callbacks reach all listeners, while
 * onAdEvent, onAdParams and onAdConfigure reach only those that also implement ExtendedAdListener.
 * onAdRequest does not forward directly: it builds a default ValueHolder and routes through
 * onAdConfigure, so each listener gets onAdConfigure followed by onAdRequest. The primary listener
 * can be swapped at any time through setPrimaryListener, while the list is fixed at construction
 * but held by reference.
 */
package unnamed;

import java.util.List;

/**
 * 广告监听器包装，同时支持多个监听器事件回调
 */
public class AdListenerGroup implements ExtendedAdListener {

    /**
     * Receives every event before the list entries do; null means only the list is notified. It is
     * not final because setPrimaryListener may replace it after construction.
     */
    private AdListener5       primaryListener;

    /**
     * Stored as given, without copying, so entries the caller adds or removes later are seen by
     * the next callback; a null list is tolerated and simply skipped by every method.
     */
    private final List<AdListener5> listeners;

    /**
     * Builds a group with no primary listener by delegating to the two-argument constructor at the
     * end of the class.
     */
    public AdListenerGroup(List<AdListener5> listeners) {
        this(null, listeners);
    }

    /**
     * Replaces the primary listener, so the old one gets no further events and null turns primary
     * delivery off; a callback already running keeps whichever value it read.
     */
    public void setPrimaryListener(AdListener5 primaryListener) {
        // Start of the timing wrapper that most methods here share: the elapsed time is computed
        // in finally, so it is measured even when the body throws or returns early.
        long timestamp = System.currentTimeMillis();
        try {
            
            this.primaryListener = primaryListener;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            // Output only happens when the elapsed milliseconds exceed this fixed threshold; below
            // it the wrapper has no visible effect.
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdRefresh() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // Primary first, then the list; a listener that throws ends delivery to the rest,
            // since there is no per-listener catch, though the finally block still runs.
            if (primaryListener != null) {
                primaryListener.onAdRefresh();
            }
            if (listeners != null) {
                // Null entries are skipped rather than treated as errors, here and in every other
                // loop of this class.
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdRefresh();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdRequest() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // Default parameters for a plain request are priority -500 and an empty name. Passing
            // them through onAdConfigure gives every listener the configure-then-request pair,
            // e.g. primary.onAdConfigure(params), primary.onAdRequest(), then the same two calls
            // for each list entry.
            ValueHolder params = new ValueHolder();
            params.setPriority(-500);
            params.setName("");
            onAdConfigure(params);
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdEvent(AdErrorInfo error) {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                // Listeners that implement only AdListener5 have no onAdEvent, so they are left
                // out of this event without any notice.
                if (primaryListener instanceof ExtendedAdListener) {
                    ((ExtendedAdListener) primaryListener).onAdEvent(error);
                }
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null && listener instanceof ExtendedAdListener) {
                        ((ExtendedAdListener) listener).onAdEvent(error);
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdPaused() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onAdPaused();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdPaused();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdParams(ValueHolder params) {
        long timestamp = System.currentTimeMillis();
        try {
            
            // The same ValueHolder instance goes to every extended listener, so changes one
            // listener makes to it through its setters are visible to the listeners called after
            // it.
            if (primaryListener != null) {
                if (primaryListener instanceof ExtendedAdListener) {
                    ((ExtendedAdListener) primaryListener).onAdParams(params);
                }
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null && listener instanceof ExtendedAdListener) {
                        ((ExtendedAdListener) listener).onAdParams(params);
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdResumed() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onAdResumed();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdResumed();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdConfigure(ValueHolder params) {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                // Configure comes before request, so a listener sees its parameters before the
                // request callback; plain AdListener5 listeners get only onAdRequest.
                if (primaryListener instanceof ExtendedAdListener) {
                    ((ExtendedAdListener) primaryListener).onAdConfigure(params);
                }
                if (primaryListener != null) {
                    primaryListener.onAdRequest();
                }
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        // Configure and request are paired per listener, not run as two passes:
                        // the first entry gets both calls before the second entry gets any.
                        if (listener instanceof ExtendedAdListener) {
                            ((ExtendedAdListener) listener).onAdConfigure(params);
                        }
                        listener.onAdRequest();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdStart() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onAdStart();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdStart();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdClicked() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onAdClicked();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdClosed() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onAdClosed();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdFailed(String code) {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                // The failure code is passed unchanged to each listener, null included.
                primaryListener.onAdFailed(code);
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdFailed(code);
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onAdLoaded() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onAdLoaded();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onSkippedVideo() {
        long timestamp = System.currentTimeMillis();
        try {
            
            if (primaryListener != null) {
                primaryListener.onSkippedVideo();
            }
            if (listeners != null) {
                for (AdListener5 listener : listeners) {
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012416L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void onVideoFinished() {
        // Fans out in the same order as the other callbacks but without the timing wrapper.
        if (primaryListener != null) {
            primaryListener.onVideoFinished();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onVideoFinished();
                }
            }
        }
    }

    @Override
    public void onRewardFinished() {
        // Same fan-out as onVideoFinished, also without the timing wrapper.
        if (primaryListener != null) {
            primaryListener.onRewardFinished();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onRewardFinished();
                }
            }
        }
    }

    /**
     * The primary listener may be null; the list reference is kept as passed, not copied.
     */
    public AdListenerGroup(AdListener5 primaryListener, List<AdListener5> listeners) {
        this.primaryListener = primaryListener;
        this.listeners       = listeners;
    }
    
}
