/*
 * The Java form of SoundReadingInterface.aidl, as the aidl tool writes it: the interface that the
 * reading page uses to drive SoundReadingService through its binder, with Stub (service side) and
 * Stub.Proxy (client side).
 */
package com.jalsania.hushuo.story.soundreading;

/**
 * Each method has a TRANSACTION_ code. A call on the Proxy writes the interface token and its
 * arguments into a Parcel and sends it with transact, and Stub.onTransact reads them back in the
 * same order before calling the service's own implementation. The write order in the Proxy and the
 * read order in onTransact must match exactly for every method, because a Parcel carries no field
 * names: one misplaced field shifts every value after it. Every method declares RemoteException,
 * which a Proxy call can throw when the remote side fails.
 */
public interface SoundReadingInterface extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.jalsania.hushuo.story.soundreading.SoundReadingInterface {
        /**
         * The Proxy writes this string as the interface token of each call, and enforceInterface
         * checks it. It is also the key that queryLocalInterface looks up, so both processes must
         * use the same text.
         */
        private static final java.lang.String DESCRIPTOR = "com.jalsania.hushuo.story.soundreading.SoundReadingInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this same binder
            // returns it and asInterface can skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.jalsania.hushuo.story.soundreading.SoundReadingInterface interface,
         * generating a proxy if needed.
         */
        public static com.jalsania.hushuo.story.soundreading.SoundReadingInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface, which the caller has to check for.
            if ((obj == null)) {
                return null;
            }
            // When the binder lives in this process, the object itself is returned and calls are
            // plain Java calls with no Parcel.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.jalsania.hushuo.story.soundreading.SoundReadingInterface))) {
                return ((com.jalsania.hushuo.story.soundreading.SoundReadingInterface) iin);
            }
            // Otherwise the binder belongs to another process, and every call goes through the
            // Proxy and transact.
            return new com.jalsania.hushuo.story.soundreading.SoundReadingInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the binder that gets handed to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // The framework's request for the descriptor is answered without an interface
                // check and without calling the implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    // Reads and checks the token the Proxy wrote first; Parcel.enforceInterface
                    // throws SecurityException when it does not match. Only after that are the
                    // arguments read, in the order basicTypes on the Proxy wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    // Booleans travel as ints: 0 reads as false and any other value as true,
                    // matching the 1 or 0 the Proxy writes.
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    String _arg5;
                    _arg5 = data.readString();
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // The reply starts with the no-exception marker; for methods that return a
                    // value, the result follows it. The Proxy's readException consumes this marker
                    // before any result is read.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getStoryId: {
                    data.enforceInterface(DESCRIPTOR);
                    // Getter cases take no arguments: the token is checked, the implementation is
                    // called, and its value is written after the exception marker.
                    long _result = this.getStoryId();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getStartReadTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getStartReadTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getChapterIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getChapterIndex();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentChapterFirstReadLineNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentChapterFirstReadLineNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentPosition();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getVoicePath: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getVoicePath();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setVoicePath: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // readString returns null when the Proxy wrote a null path, so the
                    // implementation may receive null.
                    _arg0 = data.readString();
                    this.setVoicePath(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSoundReadingStart: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSoundReadingStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSoundReadingResume: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSoundReadingResume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSoundReadingPause: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // The flag is decoded from an int as in basicTypes.
                    _arg0 = (0 != data.readInt());
                    this.onSoundReadingPause(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSoundReadingStop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSoundReadingStop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumePlay: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    // The order is two longs (storyId, startReadTime) followed by three ints
                    // (chapterIndex, firstReadLine, startMs), the same order resumePlay on the
                    // Proxy writes.
                    _arg0 = data.readLong();
                    long _arg1;
                    _arg1 = data.readLong();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    this.resumePlay(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pausePlay: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    // The int from pausePlay is the playback position, sent back after the
                    // exception marker.
                    int _result = this.pausePlay(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPlaying();
                    reply.writeNoException();
                    // A boolean result is written as 1 or 0 and decoded by isPlaying on the Proxy.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
            }
            // Codes not listed here go to Binder.onTransact, which handles the framework's own
            // codes and returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: each method obtains one Parcel for the request and one for the reply, sends
         * the call with transact, and recycles both Parcels in finally, even when transact or
         * readException throws.
         */
        private static class Proxy implements com.jalsania.hushuo.story.soundreading.SoundReadingInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder it wraps, not the Proxy itself.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    // The boolean is sent as 1 or 0 because the stub side reads it with readInt.
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Flag 0 makes a two-way call, so the calling thread waits until the service
                    // has run the method and written the reply.
                    mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; when there is none
                    // it just consumes the marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getStoryId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getStoryId, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException, in the order the stub wrote it.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getStartReadTime() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getStartReadTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getChapterIndex() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getChapterIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentChapterFirstReadLineNum() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentChapterFirstReadLineNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentPosition() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentPosition, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVoicePath() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVoicePath, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setVoicePath(String voicePath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null path is written as null and arrives as null on the stub side.
                    _data.writeString(voicePath);
                    mRemote.transact(Stub.TRANSACTION_setVoicePath, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSoundReadingStart() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSoundReadingStart, _data, _reply, 0);
                    // Even with no result, the call waits for the reply, and readException
                    // surfaces any failure reported by the service.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSoundReadingResume() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSoundReadingResume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSoundReadingPause(boolean bPostBGMEvent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is sent as an int, decoded on the stub side by a comparison with 0.
                    _data.writeInt(((bPostBGMEvent) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onSoundReadingPause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSoundReadingStop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSoundReadingStop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resumePlay(long storyId, long startReadTime, int chapterIndex, int firstReadLine, int startMs) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // These writes must stay in the order the stub reads them for
                    // TRANSACTION_resumePlay: the longs first, then the three ints.
                    _data.writeLong(storyId);
                    _data.writeLong(startReadTime);
                    _data.writeInt(chapterIndex);
                    _data.writeInt(firstReadLine);
                    _data.writeInt(startMs);
                    mRemote.transact(Stub.TRANSACTION_resumePlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int pausePlay(boolean bPostBGMEvent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag goes out as 1 or 0; the position comes back in the reply as an int.
                    _data.writeInt(((bPostBGMEvent) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_pausePlay, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPlaying() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int is read as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The codes are consecutive offsets from FIRST_CALL_TRANSACTION, and the Proxy and the
         * onTransact switch both use them. Adding or reordering a method shifts the codes after
         * it, so the client and the service must be built from the same definition.
         */
        static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getStoryId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getStartReadTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getChapterIndex = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getCurrentChapterFirstReadLineNum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getCurrentPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getVoicePath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setVoicePath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onSoundReadingStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onSoundReadingResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onSoundReadingPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onSoundReadingStop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_resumePlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_pausePlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_isPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    }

    /**
     * Demonstrates some basic types that you can use as parameters
     * and return values in AIDL.
     */
    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws android.os.RemoteException;

    /**
     * Story of the session last started by resumePlay.
     */
    public long getStoryId() throws android.os.RemoteException;

    /**
     * Reading start time (server ms) of that session.
     */
    public long getStartReadTime() throws android.os.RemoteException;

    /**
     * Chapter of that session.
     */
    public int getChapterIndex() throws android.os.RemoteException;

    /**
     * First line read in that chapter.
     */
    public int getCurrentChapterFirstReadLineNum() throws android.os.RemoteException;

    /**
     * Playback position in ms.
     */
    public int getCurrentPosition() throws android.os.RemoteException;

    /**
     * The voice file (local path or url) of the current chapter.
     */
    public String getVoicePath() throws android.os.RemoteException;

    /**
     * Sets the voice file of the current chapter.
     */
    public void setVoicePath(String voicePath) throws android.os.RemoteException;

    /**
     * The four onSoundReading methods return nothing, but their Proxy calls still wait for the
     * reply and rethrow any exception the service reports.
     */
    public void onSoundReadingStart() throws android.os.RemoteException;

    public void onSoundReadingResume() throws android.os.RemoteException;

    /**
     * bPostBGMEvent is carried as an int and reaches the implementation as a boolean; what it
     * triggers is up to the service.
     */
    public void onSoundReadingPause(boolean bPostBGMEvent) throws android.os.RemoteException;

    public void onSoundReadingStop() throws android.os.RemoteException;

    /**
     * Starts (or resumes) playing at startMs, remembering the session.
     */
    public void resumePlay(long storyId, long startReadTime, int chapterIndex, int firstReadLine, int startMs) throws android.os.RemoteException;

    /**
     * Pauses playback and returns the position (ms) where it stopped.
     */
    public int pausePlay(boolean bPostBGMEvent) throws android.os.RemoteException;

    /**
     * Whether the voice is playing.
     */
    public boolean isPlaying() throws android.os.RemoteException;
}
