/*
 * Wraps one HTTP GET. The constructor opens the connection, making up to MAX_RETRY attempts, and
 * records the reported content length. Callers then read the body whole through getData() or
 * getString(), in pieces through getData(byte[], int), or raw through getStream(), and finally
 * call close(). Any status outside 2xx counts as a failed attempt.
 */
package com.lidroid.settings.telocation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpReader {
    /**
     * The default timeout in millisecond you want the connect.
     */
    private static final int CONNECT_TIMEOUT = 5 * 1000;
    /**
     * The default timeout in millisecond you want to read data.
     */
    private static final int READ_TIMEOUT = 5 * 1000;
    /**
     * The size of the chunks in which response data is read.
     */
    private static final int READ_CHUNK_SIZE = 8 * 1024;
    /**
     * The max retry time when we have network failed.
     */
    public static final int MAX_RETRY = 3;
    /**
     * The http url.
     */
    private URL mURL = null;

    /**
     * The http url connection .
     */
    private HttpURLConnection mHttpConnection = null;
    /**
     * The Http input stream.
     */
    private InputStream mInStream = null;

    private long mCurPos = 0;

    private long mContentLength = 0;

    /**
     * Define a http handle to read data from the http server. The
     * handle opens a connection and offers some functions to get the server's
     * response data(String or byte[]).
     *
     * @param url http url
     * @throws ConnectException if every retry fails
     */
    public HttpReader(URL url) throws ConnectException {
        this.mURL = url;
        int tried = 0;
        // Each attempt opens a fresh connection through seek(); failures are printed and counted.
        // After three failures tried equals MAX_RETRY and ConnectException is thrown. An unknown
        // length of -1 still counts as success.
        while (tried < MAX_RETRY) {
            try {
                seek();
                mContentLength = mHttpConnection.getContentLength();
                break;
            } catch (Exception e) {
                e.printStackTrace();
                tried++;
                continue;
            }
        }
        if (tried >= MAX_RETRY)
            throw new ConnectException("connection error");
    }

    /**
     * Get http response data in string.
     *
     * @return data after change to string format.
     */
    public String getString() throws IOException {
        byte[] data = getData();
        if (data == null)
            throw new IOException("get Data error");
        // Decodes the bytes with the platform's default charset.
        return new String(data);
    }

    /**
     * Get http stream.
     *
     * @return the response input stream.
     */
    public InputStream getStream() {
        return mInStream;
    }

    /**
     * Get http response data in bytes.
     *
     * @param buf    byte array. where to save the response data.
     * @param length the length you want to read this time.
     * @return the actual data's length. (-1 at end of stream)
     */
    public int getData(byte[] buf, int length) throws IOException {
        // Reads from the stream's current position and returns -1 at the end, as InputStream.read
        // does.
        return mInStream.read(buf, 0, length);
    }

    /**
     * Get http response data in bytes.
     *
     * @return data in byte format.
     */
    public byte[] getData() throws IOException {
        // A whole-body read needs a known positive length; zero or -1 returns null, which
        // getString turns into an IOException. Example: a length of 20000 is read as 8192, 8192
        // and then 3616 bytes, because Math.min caps the last read. If the stream ends early, null
        // is returned and the partial data is dropped.
        if (mContentLength > 0) {
            long length = mContentLength;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[READ_CHUNK_SIZE];
            while (length > 0) {
                int res = mInStream.read(buf, 0,
                        (int) Math.min(buf.length, length));
                if (res == -1)
                    return null;
                out.write(buf, 0, res);
                length -= res;
            }
            return out.toByteArray();
        } else
            return null;
    }

    /**
     * Close this handle
     */
    public void close() {
        // Disconnects first and then closes the stream. The URL is cleared, so a later seek() has
        // nothing to open.
        if (mHttpConnection != null) {
            mHttpConnection.disconnect();
            mHttpConnection = null;
        }
        if (mInStream != null) {
            try {
                mInStream.close();
            } catch (Exception e) {
                mInStream = null;
            }
        }
        mURL = null;

    }

    /**
     * Make a http connection and open its input stream.
     */
    public void seek() throws IOException {
        mHttpConnection = (HttpURLConnection) mURL.openConnection();
        // Connect and read timeouts are 5 seconds each. getResponseCode() sends the request, and
        // any status outside 200–299 throws, so the constructor tries again.
        mHttpConnection.setConnectTimeout(CONNECT_TIMEOUT);
        mHttpConnection.setReadTimeout(READ_TIMEOUT);
        int res_code = mHttpConnection.getResponseCode();
        if (res_code < 200 || res_code >= 300) {
            mHttpConnection.disconnect();
            throw new IOException("Http return code : " + res_code);
        }
        mInStream = mHttpConnection.getInputStream();

    }

}
