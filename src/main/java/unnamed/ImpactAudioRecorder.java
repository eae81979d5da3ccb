/*
 * Listens to the microphone and reports swing impacts by sound. One shared instance is set up by
 * initRecorder, which opens the AudioRecord and loads the detector models; initRecorder must run
 * before startRecording. startRecording runs a background thread that thins the samples into a
 * sliding window and posts CheckedEvent(true) on EventBus when the detector reports an impact. The
 * thread keeps running until stopRecording clears the flag.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.ixbetia.platform.ImpactAudioDetector;
import com.ixbetia.platform.ImpactAudioModelContext;

import java.util.ArrayList;

public class ImpactAudioRecorder {
	private final String logTag = this.getClass().getSimpleName();
	
	private int sampleRate = 22050;
	private AudioRecord audioRecord = null;
	int bufferSize;
	private boolean recording;
	ImpactAudioDetector detector;
	private static ImpactAudioRecorder instance;
	
	private ImpactAudioRecorder(){
		
	}
	
	public static ImpactAudioRecorder getInstance() {
		if(instance == null){
			instance = new ImpactAudioRecorder();
		}
		return instance;
	}
	
	public ImpactAudioRecorder initRecorder() {
		if(audioRecord == null){
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
			
			// The loop variable hides the field. bufferSize ends as the last positive minimum
			// buffer, for the highest rate that reports one, while the AudioRecord below opens at
			// the field's 22050 Hz.
			for(int sampleRate : new int[]{8000, 11025, 16000, 22050, 44100}){
				int bufSize =  AudioRecord.getMinBufferSize(sampleRate,
		                AudioFormat.CHANNEL_IN_DEFAULT,
		                AudioFormat.ENCODING_PCM_16BIT);
				
				if(bufSize > 0){
					bufferSize = bufSize;
				}
			}
			
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_DEFAULT, bufferSize);
			
			detector = ImpactAudioDetector.createImpactAudioDetector(
					new ImpactAudioModelContext(SportResources.getModelType(), 
												FileHelper.getFilesPath("impact_golf.model"), 
												FileHelper.getFilesPath("impact_golf.range")));
		}
		
		return instance;
	}
	
	class RecordingThread extends Thread{
		@Override
		public void run() {
			short[] audioData = new short[bufferSize];

			audioRecord.startRecording();
			Log.i(logTag, "Audio Recording started");
			
			long audioTime = 0;
			ArrayList<Short> arrayList = new ArrayList<Short>();
			while (recording){
				try {
					int bufferReadResult = audioRecord.read(audioData, 0, bufferSize);
					
					// keep every fifth sample
					for (int i = 0; i < bufferReadResult; i++){
						if(i%5 != 0){
							continue;
						}
						
						arrayList.add(audioData[i]);
					}
					
					// The window holds the newest 6000 kept samples. At 22050 Hz, keeping one in
					// five gives 4410 samples per second, so the window covers about 1.36 s of
					// sound.
					while(arrayList.size() > 6000){
						arrayList.remove(0);
					}
					
					long now = System.currentTimeMillis();
					// audioTime starts at 0, so the first full window is checked at once; after a
					// hit, checks pause for 5000 ms.
					if(arrayList.size() >= 6000 && now - audioTime >=5000){
						boolean result =  detector.hasImpact(arrayList);
						
						Logger2.logMessage(logTag, "hasImpact : " + result);
						
						if(result){
							audioTime = System.currentTimeMillis();
							EventBus.getDefault().post(new CheckedEvent(true));
						}
					}
				} catch (Throwable t) {
					// A failed read or detection is logged and the loop keeps going, so only
					// stopRecording ends it.
					Log.e(logTag, "Read write failed");
					t.printStackTrace();
				}
			}
			
			audioRecord.stop();
		}
	}

	

	public void startRecording() {
		recording = true;
		
		// Each call starts a new thread over the same AudioRecord.
		new RecordingThread().start();
	}

	public void stopRecording() {
		recording = false;
	}
}
