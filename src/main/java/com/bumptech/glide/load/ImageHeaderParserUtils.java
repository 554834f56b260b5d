/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type and
 * returns the first answer that is not the unknown value (-1 or UNKNOWN). Each entry point wraps
 * its source in a callback that gives one parser a readable view and then restores the source.
 * That view is a fresh stream on the rewound file descriptor, a marked stream that is reset, or a
 * buffer whose position is put back. c and g run the loop, so no parser starts where the previous
 * one stopped reading.
 */
package com.bumptech.glide.load;

import b2.d0_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import v1.b_2;

public abstract class ImageHeaderParserUtils {

	/**
	 * Callback shapes for the loops in c and g: each gives one parser its view of the input and
	 * returns that parser's answer.
	 */
	private interface f_2 {
		int a(ImageHeaderParser parser) throws IOException;
	}

	private interface g_2 {
		ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
	}

	public static int getOrientation(
			final List<ImageHeaderParser> parsers,
			final ParcelFileDescriptorRewinder rewinder,
			final b_2 byteArrayPool)
			throws IOException {
		return c(parsers, new f_2() {
			@Override
			public int a(ImageHeaderParser parser) throws IOException {
				// Each parser gets a new stream opened on the rewound descriptor; it is closed
				// afterwards and errors from close are ignored.
				InputStream is = null;
				try {
					is = new d0_2(new FileInputStream(rewinder.rewindTo().getFileDescriptor()), byteArrayPool);
					return parser.getOrientation(is, byteArrayPool);
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							// Do Nothing.
						}
					}
					// Rewinding again after closing leaves the descriptor at its start for the
					// next parser or the caller.
					rewinder.rewindTo();
				}
			}
		});
	}

	public static int b(
			final List<ImageHeaderParser> parsers,
			InputStream is,
			final b_2 byteArrayPool)
			throws IOException {
		// A null stream yields -1 without asking any parser.
		if (is == null) {
			return -1;
		}

		if (!is.markSupported()) {
			is = new d0_2(is, byteArrayPool);
		}

		// 5242880 is 5 * 1024 * 1024; if a parser reads past that many bytes, the mark may be lost
		// and reset can throw.
		is.mark(5242880);
		final InputStream markedStream = is;
		return c(parsers, new f_2() {
			@Override
			public int a(ImageHeaderParser parser) throws IOException {
				try {
					return parser.getOrientation(markedStream, byteArrayPool);
				} finally {
					// Reset runs in finally, so a parser that throws still leaves the stream at
					// the mark; the exception propagates and ends the loop.
					markedStream.reset();
				}
			}
		});
	}

	/**
	 * Returns the first result other than -1; e.g. parsers answering -1 then 6 yield 6, and later
	 * parsers are not called. An empty list or all -1 gives -1.
	 */
	private static int c(List<ImageHeaderParser> parsers, f_2 callback)
			throws IOException {
		int result = -1;
		for (int i = 0, size = parsers.size(); i < size; i++) {
			final ImageHeaderParser parser = parsers.get(i);
			result = callback.a(parser);
			if (result != -1) {
				return result;
			}
		}

		return result;
	}

	public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers,
													  final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
		return g(parsers, new g_2() {
			@Override
			public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
				// Same open, close and rewind cycle as getOrientation, asking for the type
				// instead.
				InputStream is = null;
				try {
					is = new d0_2(new FileInputStream(rewinder.rewindTo().getFileDescriptor()), byteArrayPool);
					return parser.getType(is);
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							// Do Nothing.
						}
					}
					rewinder.rewindTo();
				}
			}
		});
	}

	public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, InputStream is,
												b_2 byteArrayPool) throws IOException {
		if (is == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}

		if (!is.markSupported()) {
			is = new d0_2(is, byteArrayPool);
		}

		is.mark(5242880);
		final InputStream markedStream = is;
		return g(parsers, new g_2() {
			@Override
			public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
				try {
					return parser.getType(markedStream);
				} finally {
					markedStream.reset();
				}
			}
		});
	}

	public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
												final ByteBuffer byteBuffer) throws IOException {
		if (byteBuffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}

		return g(parsers, new g_2() {
			@Override
			public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
				// The same buffer goes to every parser. Its position is restored after each one.
				final int start = byteBuffer.position();
				try {
					return parser.getType(byteBuffer);
				} finally {
					((Buffer) byteBuffer).position(start);
				}
			}
		});
	}

	/**
	 * Same first-hit loop as c for types; an empty list or no parser recognising the input gives
	 * UNKNOWN.
	 */
	private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers,
												 g_2 callback) throws IOException {
		for (int i = 0, size = parsers.size(); i < size; i++) {
			final ImageHeaderParser parser = parsers.get(i);
			ImageHeaderParser.ImageType type = callback.a(parser);
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}

		return ImageHeaderParser.ImageType.UNKNOWN;
	}
}
