/*
 * Ties a call, an event listener, a connection and a codec to one request: readResponseHeaders
 * reads headers through the codec and links the response back here, while releaseConnection and
 * trackFailure record failures on the codec's connection and pass completion to the owning call.
 * The methods cast the shared fields to the types that the constructor taking a Q5.l_2 call
 * stores.
 */
package app.security;

import java.io.IOException;
import java.net.ProtocolException;

import app.fonts.ProviderWrapper;
import security.ResourceHolder;

public final class HttpExchange {

    public static volatile HttpExchange instance;

    public final Object owner;

    public boolean enabled;
    public final Object connection;
    public final Object eventListener;
    public final Object codec;

    public HttpExchange(AppEnvironmentProvider appEnvironmentProvider, ProviderWrapper providerWrapper, String str, HttpExchange httpExchange) {
        this.owner = appEnvironmentProvider;
        this.enabled = str != null;
        this.eventListener = providerWrapper;
        this.connection = httpExchange;
        this.codec = new TamperReporter(httpExchange, str);
    }

    public IOException releaseConnection(boolean requestDone, boolean responseDone, IOException iOException) {
        // The listener is only dereferenced through getClass(), which throws NullPointerException
        // when it is null; the return value comes from the owner's c method, given both flags and
        // the exception.
        N5.t_2 listener = (N5.t_2) this.eventListener;
        if (iOException != null) {
            trackFailure(iOException);
        }
        if (responseDone) {
            if (iOException != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        if (requestDone) {
            if (iOException != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        return ((Q5.l_2) this.owner).c(this, responseDone, requestDone, iOException);
    }

    public N5.S_2 readResponseHeaders(boolean expectContinue) throws ProtocolException {
        try {
            // A non-null response gets this exchange in its m field; a failed read records the
            // failure through trackFailure before the same exception is rethrown.
            N5.S_2 response = ((R5.a_2) this.codec).f(expectContinue);
            if (response != null) {
                N5.t_2.c.getClass();
                response.m = this;
            }
            return response;
        } catch (IOException e) {
            ((N5.t_2) this.eventListener).getClass();
            trackFailure(e);
            throw e;
        }
    }

    public void trackFailure(IOException iOException) {
        ((Q5.e_2) this.connection).e();
        Q5.f_2 realConnection = ((R5.a_2) this.codec).g();
        // All counter changes happen under the lock on realConnection.b. Code 5 counts only past
        // the first occurrence: the first such failure makes n 1 and changes nothing else, the
        // second sets k_3 and increments l. Code 6 changes nothing, and any other code does both
        // at once.
        synchronized (realConnection.b) {
            if (iOException instanceof T5.A_2) {
                int code = ((T5.A_2) iOException).j;
                if (code == 5) {
                    int count = realConnection.n + 1;
                    realConnection.n = count;
                    if (count > 1) {
                        realConnection.k_3 = true;
                        realConnection.l++;
                    }
                } else if (code != 6) {
                    realConnection.k_3 = true;
                    realConnection.l++;
                }
            } else if (realConnection.h == null || (iOException instanceof T5.a_2)) {
                realConnection.k_3 = true;
                if (realConnection.m == 0) {
                    if (iOException != null) {
                        realConnection.b.b(realConnection.c, iOException);
                    }
                    realConnection.l++;
                }
            }
        }
    }

    public HttpExchange(Q5.l_2 call, N5.L_2 eventListenerFactory, N5.t_2 eventListener, Q5.e_2 connection, R5.a_2 codec) {
        this.owner = call;
        this.eventListener = eventListener;
        this.connection = connection;
        this.codec = codec;
    }

    public HttpExchange(ResourceHolder resourceHolder) {
        this.eventListener = new ReportSender(this);
        this.connection = new ProviderWrapper(this, 2);
        this.codec = new ReportSender(this);
        this.owner = resourceHolder;
        this.enabled = resourceHolder.closed;
    }
}
