/*
 * Declares the operations that carry one HTTP exchange over an OkHttp connection: writing the
 * request headers and a body sink, flushing and finishing the request, reading the response
 * headers and opening the body source, with cancel and access to the underlying connection.
 */
package net.jalvovia.codec;

import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

import okhttp3.internal.http2.ConnectionShutdownException;

import java.net.ProtocolException;

public interface ExchangeCodec {
    Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

    void cancel();

    void finishRequest();

    void flushRequest();

    RealConnection getConnection();

    long reportedContentLength(Response response);

    Source openResponseBodySource(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException;

    void writeRequestHeaders(Request request) throws ConnectionShutdownException;
}
