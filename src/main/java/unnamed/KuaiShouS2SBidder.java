/*
 * Requests a server-to-server bid for one ad position and delivers the result to a ResultCallback2
 * as a KuaiShouS2SBiddingBean.Resp. The public entry point, requestBid, picks one of two
 * transports from an AdConfigManager flag. When the flag is on, requestS2SBid posts a hand-built
 * JSON body on the Volley limited queue and maps the JSON reply field by field into the protobuf
 * response. When it is off, requestBidDirect posts a protobuf Req through ProtoRequest and passes
 * the parsed Resp straight on. Callers share one instance through SingletonHolder, and both paths
 * report back asynchronously through the callback.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Through getFunName and getHost, this class supplies ApiRequester2 with a fixed name and a host.
 * The host is the same device IP address that requestBidDirect signs into its URL.
 */
public class KuaiShouS2SBidder extends ApiRequester2 {
    /**
     * Delegates to SingletonHolder, so the shared instance is created the first time this is
     * called. The constructor stays public, though, so other instances can still be made.
     */
    public static KuaiShouS2SBidder getInstance() {
        return SingletonHolder.getInstance();
    }
    /**
     * Passes the application context up to ApiRequester2; requestBidDirect later reads it back as
     * mContext.
     */
    public KuaiShouS2SBidder() {
        super(AppInitializer.getApplication());
    }

    /**
     * Builds a JSON body from the four strings, enqueues a POST, and returns at once. The callback
     * runs later from one of the two Volley listeners, or right away if building or enqueueing the
     * request throws.
     */
    private void requestS2SBid(String sdkToken, String posId, String configSource,
                               String sessionId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        // Decoded once here and captured by both listeners, which log it alongside the body or the
        // reply.
        String url = StringDecoder.decode(new byte[]{
        }, new byte[]{
        });

        // Declared outside the try only so it can be logged; the request object itself, not this
        // string, is what gets sent.
        String jsonStr = null;
        try {
            JSONObject request = new JSONObject();

            request.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), configSource);
            request.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), sessionId);

            request.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), sdkToken);

            // The position list always holds exactly one entry at index 0: posId as a string plus
            // the constant 1.
            JSONArray posArray = new JSONArray();
            JSONObject pos = new JSONObject();

            pos.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), posId);
            pos.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 1);
            posArray.put(0, pos);

            request.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), posArray);

            // Serialized only for the log lines below; BaseJsonRequest2 receives the JSONObject.
            jsonStr = request.toString();

            AppLogger.verboseLong(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            AppLogger.info(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + url);
            AppLogger.info(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + jsonStr);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));

            // The request goes on the limited queue from VolleyHelper. Anything the listeners
            // throw later is not caught by the surrounding try.
            VolleyHelper.getLimitedQueue(AppInitializer.getApplication()).add(
                    new BaseJsonRequest2(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppLogger.verboseLong(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                            AppLogger.info(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }) + url);
                            AppLogger.info(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }) + response.toString());
                            AppLogger.verboseLong(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                            // Missing numeric fields default to -1 and missing strings to "", so a
                            // sparse reply still produces a Resp. For example, an empty object {}
                            // gives result -1, llsid -1 and requestId "-1".
                            try {
                                //解析 JSON 并构建 Protobuf 对象
                                long result = response.optLong(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }), -1);
                                String errorMsg = response.optString(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }), "");
                                long llsid = response.optLong(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }), -1);
                                KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponse =
                                        KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                                .setResult(result)
                                                .setErrorMsg(errorMsg)
                                                .setLlsid(llsid)
                                                .setEgid(response.optString(StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                }), ""))
                                                .setCookie(response.optString(StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                }), ""))
                                                .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                }), ""))
                                                .setExtra(response.optString(StringDecoder.decode(new byte[]{
                                                }, new byte[]{
                                                }), ""));

                                // optJSONArray returns null when the key is absent or holds a
                                // non-array, which leaves the bid list empty.
                                JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }));
                                if (adBidsArray != null && adBidsArray.length() > 0) {
                                    for (int i = 0; i < adBidsArray.length(); i++) {
                                        JSONObject adBidObj = adBidsArray.optJSONObject(i);
                                        // optJSONObject returns null for entries that are not
                                        // objects, and those entries are skipped. A three-element
                                        // array with one string in it therefore yields two AdBids.
                                        if (adBidObj != null) {
                                            // An absent creativeId becomes -1, while an absent
                                            // ecpm or bidEcpm becomes 0, so a zero price can mean
                                            // either a missing field or a real zero.
                                            KuaiShouS2SBiddingBean.AdBids adBid = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                    .setCreativeId(adBidObj.optLong(StringDecoder.decode(new byte[]{
                                                    }, new byte[]{
                                                    }), -1))
                                                    .setEcpm(adBidObj.optLong(StringDecoder.decode(new byte[]{
                                                    }, new byte[]{
                                                    }), 0))
                                                    .setBidEcpm(adBidObj.optLong(StringDecoder.decode(new byte[]{
                                                    }, new byte[]{
                                                    }), 0))
                                                    .setWinNoticeUrl(adBidObj.optString(StringDecoder.decode(new byte[]{
                                                    }, new byte[]{
                                                    }), ""))
                                                    .setLossNoticeUrl(adBidObj.optString(StringDecoder.decode(new byte[]{
                                                    }, new byte[]{
                                                    }), ""))
                                                    .build();
                                            ksOriginResponse.addAdBids(adBid);
                                        }
                                    }
                                }

                                // requestId is llsid written in decimal, for example 987654321
                                // becomes "987654321".
                                KuaiShouS2SBiddingBean.Resp r = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                        .setRequestId("" + llsid)
                                        .setKsOriginResponse(ksOriginResponse.build())
                                        .build();

                                // This call sits inside the try, so if onSuccess itself throws,
                                // onFail is then invoked with that exception's message.
                                callback.onSuccess(r);
                            } catch (Exception e) {
                                // getMessage can be null, in which case the callback receives
                                // null.
                                callback.onFail(e.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // This decoded default is used only when Volley passes a null error. A
                            // non-null error whose message is null replaces it with null.
                            String errorMsg = StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            });
                            if (error != null) {
                                errorMsg = error.getMessage();
                            }

                            AppLogger.verboseLong(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                            AppLogger.info(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }) + url);
                            AppLogger.info(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }) + errorMsg);
                            AppLogger.verboseLong(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }), StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));

                            // Runs after the four log lines, so the callback sees the same message
                            // that was logged.
                            callback.onFail(errorMsg);
                        }
                    }));
        } catch (Exception exception2) {
            // Catches JSONException from building the body and any failure while creating or
            // enqueueing the request.
            callback.onFail(exception2.getMessage());
        }
    }

    /**
     * Sends a protobuf Req instead of JSON, and sessionId and the config source play no part here.
     * Long.parseLong turns "12345" into 12345L, but throws NumberFormatException for null or
     * non-numeric posId. Nothing here catches that exception, so it reaches the caller of
     * requestBid instead of the callback.
     */
    private void requestBidDirect(String sdkToken, String posId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        // The URL comes from DeviceInfoUtils.buildSignature, which takes the device IP address and
        // two decoded strings. The response is parsed against Resp.getDefaultInstance().
        ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).
                setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(NullSafeStrings.emptyIfNull(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId)).build()).build()).
                setUrl(DeviceInfoUtils.buildSignature(DeviceInfoUtils.getIpAddress(), StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), StringDecoder.decode(new byte[]{
                }, new byte[]{
                }))).
                setMethod(Request.Method.POST).
                setSuccessListener(response -> {
                    // The guard skips JsonFormat.printToString, which renders the whole message as
                    // text, when logging is off.
                    if (AppLogger.isLoggingEnabled()) {
                        AppLogger.info(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + JsonFormat.printToString(response));
                    }
                    // The parsed Resp is handed over unchanged, with no JSON mapping as in
                    // requestS2SBid.
                    callback.onSuccess(response);
                }).setErrorListener(error -> {
            callback.onFail(error.getMessage());
        }).build().send();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
    }

    /**
     * Reads the address through the same DeviceInfoUtils.getIpAddress call used to build the
     * direct-path URL.
     */
    @Override
    public String getHost() {
        return DeviceInfoUtils.getIpAddress();
    }

    /**
     * S2S 快手竞价请求。
     */
    public final void requestBid(String sdkToken, String posId, String sessionId,
                                 ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        // 根据广告配置选择请求方式
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            // Only this branch uses sessionId and the config source from AdConfigManager. Both
            // values are read when requestBid is called.
            requestS2SBid(sdkToken, posId, AdConfigManager.getInstance().getConfigSource(),
                    sessionId, callback);
        } else {
            // sessionId is dropped on this path.
            requestBidDirect(sdkToken, posId, callback);
        }
    }

    /**
     * 单例持有者。
     */
    public static class SingletonHolder {
        /**
         * 单例实例。
         */
        private static final KuaiShouS2SBidder INSTANCE = new KuaiShouS2SBidder();

        /**
         * The private constructor keeps the holder itself from being instantiated; it only exists
         * to hold INSTANCE.
         */
        private SingletonHolder() {
        }

        /**
         * The JVM initializes INSTANCE when this holder class is first initialized, which first
         * happens through this call.
         */
        public static KuaiShouS2SBidder getInstance() {
            return INSTANCE;
        }
    }
}
