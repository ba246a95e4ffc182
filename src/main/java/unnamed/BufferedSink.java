/*
 * Declares a sink that is also a WritableByteChannel and exposes its internal okio Buffer. Every
 * write method returns a BufferedSink, so writes can be chained in one expression. Flushing and
 * emitting are declared separately from writing, so callers decide when buffered bytes are pushed
 * on.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

/**
 * A sink that keeps a buffer internally.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
  /** Returns this sink's internal buffer. */
  Buffer buffer();

  /**
   * Unlike write, writeAll returns a long, which ends a chain of calls.
   */
  BufferedSink write(byte[] source) throws IOException;
  BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;
  long writeAll(Source source) throws IOException;
  BufferedSink writeUtf8(String string) throws IOException;
  BufferedSink writeByte(int b) throws IOException;
  BufferedSink writeShort(int s) throws IOException;
  BufferedSink writeInt(int i) throws IOException;
  BufferedSink writeByteString(ByteString byteString) throws IOException;
  BufferedSink writeDecimalLong(long v) throws IOException;
  BufferedSink writeHexadecimalLong(long v) throws IOException;

  @Override
  void flush() throws IOException;

  BufferedSink emitCompleteSegments() throws IOException;


  BufferedSink emit() throws IOException;
}
