/*
 * Holds an exclusive lock on one file for as long as the object lives, and hands out streams that
 * share that file's descriptor. The makeLock factories open the file read-write and then block in
 * obtainLock until a lock is granted, so a returned instance always holds its lock. Callers read
 * or write through the accessors, then must call release or releaseSilently, which unlocks and
 * closes the channel, the file and any open streams.
 */
package com.calrario.common.file.lock;

import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.thread.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Path;

public class FileSystemLock {
	/**
	 * Pause passed to ThreadUtils.sleepSilently after each failed attempt in obtainLock.
	 */
	private static final long LOCK_OBTAIN_INTERVAL = 1000;

	public static FileSystemLock makeLock(File sourceFile) throws IOException {
		FileSystemLock result = new FileSystemLock(sourceFile);
		return result;
	}

	public static FileSystemLock makeLock(Path sourcePath) throws IOException {
		FileSystemLock result = new FileSystemLock(sourcePath.toFile());
		return result;
	}

	/**
	 * A null argument is ignored, so cleanup code can call this even when makeLock threw before
	 * the variable was assigned.
	 */
	public static void releaseSilently(FileSystemLock lockToRelease) {
		if (lockToRelease != null) {
			try {
				lockToRelease.release();
			} catch (IOException genExc) {
				; // do nothing, swalow the exception
			}
		}
	}

	/**
	 * The file, channel and lock are all created in the constructor and are closed only by
	 * release.
	 */
	private RandomAccessFile randomAccessFile;
	private InputStream fileInputStream;
	private OutputStream fileOutputStream;
	private FileChannel channel;
	private FileLock lock;

	/**
	 * Mode "rw" is needed because FileChannel.tryLock() takes an exclusive lock, which requires a
	 * writable channel; RandomAccessFile also creates the file when it is missing.
	 */
	private FileSystemLock(File sourceFile) throws IOException {
		randomAccessFile = new RandomAccessFile(sourceFile, "rw");
		channel = randomAccessFile.getChannel();

		lock = obtainLock();
	}

	/**
	 * Never returns null: it retries until tryLock succeeds, so it can block with no time limit
	 * while another holder keeps the lock.
	 */
	private FileLock obtainLock() throws IOException {
		FileLock result = null;
		// wait in loop, cause lock might be already obtained by someone else
		while (result == null) {
			boolean lockHeldByOtherProcess = false;
			// we need this, cause lock.tryLock() throws exception in such case
			try {
				result = channel.tryLock();
				if (result == null) {
					lockHeldByOtherProcess = true;
				}
			} catch (OverlappingFileLockException inUse) {
				// lock is already held, but by same JVM, wait a little
				lockHeldByOtherProcess = true;
			}

			if (lockHeldByOtherProcess) {
				ThreadUtils.sleepSilently(LOCK_OBTAIN_INTERVAL);
			}
		}
		return result;
	}

	public RandomAccessFile getLockedFileAsRandomAccess() {
		return randomAccessFile;
	}

	public InputStream getInputStreamToLockedFile() throws IOException {
		StreamUtils.closeCloseable(fileInputStream);
		// A new stream on the same descriptor shares its file position with randomAccessFile, so
		// reads here move that position.
		fileInputStream = new XTMFileInputStream(randomAccessFile.getFD());
		return fileInputStream;
	}

	/**
	 * Only one output stream is kept open at a time; the earlier one is flushed first so its
	 * buffered data reaches the file.
	 */
	public OutputStream getOutputStreamToLockedFile() throws IOException {
		// flush data and close stream if opened
		StreamUtils.flush(fileOutputStream);
		StreamUtils.closeCloseable(fileOutputStream);

		// now create a new one
		fileOutputStream = new FileOutputStream(randomAccessFile.getFD());
		return fileOutputStream;
	}

	public void release() throws IOException {
		// FileLock.release throws ClosedChannelException on a closed channel, so the lock is
		// released only while the channel is still open.
		if ((lock != null) && (channel.isOpen())) {
			lock.release();
		}

		StreamUtils.closeCloseable(channel);
		StreamUtils.closeCloseable(randomAccessFile);
		StreamUtils.closeCloseable(fileInputStream);
		StreamUtils.flush(fileOutputStream);
		StreamUtils.closeCloseable(fileOutputStream);
	}
}
