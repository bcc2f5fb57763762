package net.jalvovia.codec;

import N5.N_2;
import N5.S_2;
import N5.T_2;

import Q5.f_2;

import Z5.w_2;
import Z5.y_2;

import T5.a_2;

import java.net.ProtocolException;

/**
 * Only writeRequestHeaders, createRequestBody and readResponseHeaders declare exceptions; the
 * other methods declare none.
 */
public interface ExchangeCodec {
    w_2 createRequestBody(N_2 request, long contentLength) throws ProtocolException;

    void cancel();

    void finishRequest();

    void flushRequest();

    f_2 getConnection();

    long reportedContentLength(T_2 response);

    y_2 openResponseBodySource(T_2 response);

    S_2 readResponseHeaders(boolean expectContinue) throws ProtocolException;

    void writeRequestHeaders(N_2 request) throws a_2;
}
