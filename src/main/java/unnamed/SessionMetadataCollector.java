/*
 * Builds session metadata by combining identifiers read from the IdManager and a platform helper
 * with the fixed app identifier and installation id passed to the constructor. Each call to
 * collectMetadata reads the identifiers afresh and creates a new random session id.
 */
package unnamed;

import android.content.Context;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.common.IdManager;

import java.util.Map;
import java.util.UUID;

class SessionMetadataCollector {

  private final Context context;
  private final IdManager idManager;
  private final String appIdentifier;
  private final String installationId;

  public SessionMetadataCollector(
      Context context,
      IdManager idManager,
      String appIdentifier,
      String installationId) {
    this.context = context;
    this.idManager = idManager;
    this.appIdentifier = appIdentifier;
    this.installationId = installationId;
  }

  public SessionEventMetadata collectMetadata() {
    // The map is fetched once and reused for the Android id, advertising id and font token
    // lookups; keys absent from it give null.
    final Map<IdManager.DeviceIdentifierType, String> deviceIdentifiers = idManager.a_4();
    final String idManagerDeviceId = idManager.b();
    final String idManagerOsVersionString = idManager.a_3();
    final String androidId = deviceIdentifiers.get(IdManager.DeviceIdentifierType.ANDROID_ID);
    final String advertisingId =
        deviceIdentifiers.get(IdManager.DeviceIdentifierType.ANDROID_ADVERTISING_ID);
    final Boolean limitAdTrackingEnabled = idManager.a_6();
    final String fontToken = deviceIdentifiers.get(IdManager.DeviceIdentifierType.FONT_TOKEN);
    final String platformId = CommonUtils.c_2(context);
    final String idManagerAppId = idManager.c();
    final String idManagerAppVersionCode = idManager.f();

    // A new UUID on each call, so two calls yield metadata with different session ids even when
    // nothing else has changed.
    final String sessionId = UUID.randomUUID().toString();

    // Arguments are positional; their order must match the SessionEventMetadata constructor.
    return new SessionEventMetadata(
            idManagerDeviceId,
            sessionId,
            idManagerOsVersionString,
            androidId,
            advertisingId,
            limitAdTrackingEnabled,
            fontToken,
            platformId,
            idManagerAppId,
            idManagerAppVersionCode,
            appIdentifier,
            installationId);
  }

}
