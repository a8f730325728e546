/*
 * Records when each phase of an OkHttp call happens, under the call's request URL, by forwarding
 * OkHttp's lifecycle callbacks to matching TimerRegistry markers. timingFactory hands OkHttp a new
 * listener for every Call, so the one piece of mutable state, the URL captured in callStart,
 * belongs to a single call. Every later hook that marks a phase reuses that URL as the registry
 * key, so callStart must come first; OkHttp always delivers it before any other event of the call.
 * Connection acquisition, release and connect failures pass to the superclass without reaching the
 * registry.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each hook calls the superclass first and only then records its phase, so the superclass's no-op
 * defaults run before any registry marker.
 */
public class UrlTimingListener extends EventListener {

    /**
     * Set once in callStart and read by every later marker. It stays null until callStart runs, so
     * a marker reached before it would be keyed by null. Two calls to the same URL produce equal
     * keys, whether they run at once or one after the other.
     */
    private String callUrl;

    /**
     * Install this on an OkHttpClient builder as its event listener factory. The returned factory
     * holds no state of its own and builds a fresh listener per call, so listeners are never
     * shared between concurrent calls.
     */
    public static EventListener.Factory timingFactory() {
        final long cti = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                final long _cti = System.currentTimeMillis();
                // A new instance per call keeps callUrl from being overwritten by another call
                // that is in flight on a different thread.
                UrlTimingListener listener = new UrlTimingListener();
                final long _spendTime = System.currentTimeMillis() - _cti;
                if (_spendTime > 1686135857032L) {
                    System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }


    /**
     * Fires once per call before any network work, which makes it the place to capture the key all
     * other markers depend on.
     */
    @Override
    public void callStart(Call call) {
        final long cti = System.currentTimeMillis();
        super.callStart(call);
        callUrl = call.request().url().toString();
        TimerRegistry.markStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * DNS events are skipped when the address is a literal IP or a pooled connection is reused, so
     * the DNS marks may be absent for a call.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        final long cti = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimerRegistry.markDnsStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        final long cti = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.markDnsEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can fire more than once per call when one route fails and OkHttp tries another. In that case
     * each attempt reports to the registry under the same key.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        final long cti = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TimerRegistry.markConnectStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached only for TLS connections, so plain HTTP calls never record the secure-connect phase.
     */
    @Override
    public void secureConnectStart(Call call) {
        final long cti = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.markSecureConnectStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with secureConnectStart; the handshake details are passed up but not recorded.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        final long cti = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.markSecureConnectEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the end of a successful connect. A failed attempt goes to connectFailed instead,
     * which records nothing.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        final long cti = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimerRegistry.markConnectEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the superclass only, so a failed route leaves a connect start in the registry
     * with no matching end under this key.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        final long cti = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not timed; fires both for new connections and for ones reused from the pool.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        final long cti = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        final long cti = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * From here on the phases describe the HTTP exchange itself and occur whether or not a new
     * connection was opened.
     */
    @Override
    public void requestHeadersStart(Call call) {
        final long cti = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.markRequestHeadersStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        final long cti = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.markRequestHeadersEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * OkHttp emits the body events only for requests that carry a body, so GET calls usually
     * record neither body mark.
     */
    @Override
    public void requestBodyStart(Call call) {
        final long cti = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.markRequestBodyStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The byte count of the sent body is ignored; only the moment is recorded.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        final long cti = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimerRegistry.markRequestBodyEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Together with requestBodyEnd or requestHeadersEnd, this mark brackets the time spent waiting
     * on the server.
     */
    @Override
    public void responseHeadersStart(Call call) {
        final long cti = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.markResponseHeadersStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        final long cti = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.markResponseHeadersEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body events fire as the caller consumes the response body, so the gap up to
     * responseBodyEnd includes the caller's own reading time.
     */
    @Override
    public void responseBodyStart(Call call) {
        final long cti = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.markResponseBodyStart(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * As with the request, the byte count is discarded and only the time is marked.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        final long cti = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimerRegistry.markResponseBodyEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Terminal event for a successful call; it is reached only after the response body has been
     * fully consumed or closed.
     */
    @Override
    public void callEnd(Call call) {
        final long cti = System.currentTimeMillis();
        super.callEnd(call);
        TimerRegistry.markCallEnd(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Terminal event for a failed or cancelled call, used instead of callEnd. The exception is not
     * passed on, so the registry records only that and when the call failed.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        final long cti = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TimerRegistry.markCallFailed(callUrl);
        final long _spendTime = System.currentTimeMillis() - cti;
        if (_spendTime > 1686135857033L) {
            System.out.println(_spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
