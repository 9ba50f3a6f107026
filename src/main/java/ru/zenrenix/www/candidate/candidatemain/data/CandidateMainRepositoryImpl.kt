/*
 * Serves the candidate sign-up flow: it registers with the server, keeps worksheet fields in
 * CandidateSource, saves inspection photos as files, sends the worksheet with the stored
 * attributes and photos, and polls the review status. The candidate id in AppPreference is shared
 * state, and driverId reads it on every call. register writes this id, sendWorksheet sets it to 0
 * after a 401, and getStatus saves login credentials once the candidate is approved. Each photo
 * file is named after its camera angle id, so sendWorksheet can recover that id from the file
 * name. Photos therefore have to be saved through savePhoto before sendWorksheet runs.
 */
package ru.zenrenix.www.candidate.candidatemain.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import ru.zenrenix.www.candidate.CandidateAttributeValue
import ru.zenrenix.www.candidate.CandidateNetworkSource
import ru.zenrenix.www.candidate.CandidateResponseException
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateMainRepository
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateStatusKind
import ru.zenrenix.www.candidate.candidatephoto.data.networksource.toCameraAngle
import ru.zenrenix.www.candidate.candidatephoto.domain.CandidatePhotoCameraAngle
import ru.zenrenix.www.core.data.candidate.CandidateSource
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.converter.DBAttributeType
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * Name of the subdirectory under the app's private filesDir that holds the inspection photos.
 */
private const val DIRECTORY_PHOTO_INSPECTION = "photoinspection"

internal val CANDIDATE_WORKSHEET_ID = R.id.fragment_candidate_worksheet

/**
 * The HTTP status compared against CandidateResponseException.code in sendWorksheet.
 */
private const val UNAUTHORIZED_CANDIDATE = 401

internal const val CANDIDATE_NAME = "name"
internal const val CANDIDATE_PHONE = "phone"
internal const val CANDIDATE_BIRTHDATE = "birthday"
internal const val CANDIDATE_GENDER = "gender"
internal const val CANDIDATE_CITY = "city"
internal const val CANDIDATE_PASSPORT = "passport"
internal const val CANDIDATE_DRIVER_TYPE = "driver_license_type"
internal const val CANDIDATE_DRIVER_LICENSE = "driver_license"
internal const val CANDIDATE_DRIVER_LICENSE_EXPIRE_DATE = "driver_license_expire_date"

/**
 * In sendWorksheet these two keys join the worksheet map and carry lists of attribute values
 * instead of strings.
 */
internal const val CAR_ATTRIBUTES_TYPE = "car_attributes"
internal const val DRIVER_ATTRIBUTES_TYPE = "driver_attributes"

internal const val CANDIDATE_ADDRESS = "address"
internal const val CANDIDATE_CAR_MARK = "brand"
internal const val CANDIDATE_CAR_MODEL = "model"
internal const val CANDIDATE_CAR_YEAR = "production_year"
internal const val CANDIDATE_CAR_COLOR = "color"
internal const val CANDIDATE_CAR_NUMBER = "plate"

/**
 * For camera angle 3 this gives "3.jpeg", and sendWorksheet parses the 3 back out of the file
 * name.
 */
private const val SEND_PHOTO_FILE_NAME_FORMAT = "%s.jpeg"

class CandidateMainRepositoryImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val networkSource: CandidateNetworkSource,
  private val appPreference: AppPreference,
  private val candidateSource: CandidateSource,
  private val driverAttributesDao: CandidateDriverAttributesDao,
  private val carAttributesDao: CandidateCarAttributesDao,
  private val database: AppDatabase
) : CandidateMainRepository {

  /**
   * The File is built on each access and is not created on disk here; savePhoto creates it with
   * mkdirs.
   */
  private val photoDirectory: File
    get() = File(context.filesDir, DIRECTORY_PHOTO_INSPECTION)

  /**
   * Read from preferences on every access rather than cached.
   */
  override val driverId: Long
    get() = appPreference.candidateRemoteId.toLong()

  /**
   * The candidate's rows (the candidate, its driver and its car, all under the server's id) hold
   * the attributes stored for it.
   */
  override fun register(): Pair<Long, String> {
    val registration = networkSource.register(driverId)
    val id = registration.driverId
    // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE is stored as a different
    // number.
    appPreference.setCandidateId(id.toInt())
    // All three inserts are idempotent, so repeated registration adds no duplicate rows. Each
    // statement runs separately and not in a single transaction.
    database.openHelper.writableDatabase.apply {
      execSQL("INSERT OR IGNORE INTO CandidateDriver(id) VALUES (?)", arrayOf<Any>(id))
      execSQL("INSERT OR IGNORE INTO CandidateCar(id) VALUES (?)", arrayOf<Any>(id))
      execSQL(
        "INSERT INTO Candidates(remoteId) SELECT ? WHERE NOT EXISTS (SELECT 1 FROM Candidates WHERE remoteId = ?)",
        arrayOf<Any>(id, id)
      )
    }
    return id to registration.referralCode
  }

  /**
   * toMap returns a copy, so later changes to the worksheet do not show up in the returned map.
   */
  override fun getWorksheet(): Map<String, String> = candidateSource.worksheet.toMap()

  override fun saveWorksheet(fields: Map<String, String>) {
    // Keys already present are overwritten, and keys not in fields are kept.
    candidateSource.worksheet.putAll(fields)
  }

  override fun getCameraAngles(): Single<List<CandidatePhotoCameraAngle>> =
    Single.fromCallable { networkSource.getCameraAngles().map { it.toCameraAngle() } }

  /**
   * writeBytes replaces any earlier photo for the same angle, so only the latest shot is kept.
   */
  override fun savePhoto(cameraAngleId: Int, photo: ByteArray): Completable = Completable.fromAction {
    photoDirectory.mkdirs()
    File(photoDirectory, SEND_PHOTO_FILE_NAME_FORMAT.format(cameraAngleId)).writeBytes(photo)
  }

  /**
   * The worksheet goes with the stored driver and car attributes, then each photo taken. An
   * unknown candidate (401) is forgotten, so the next sign-up registers anew.
   */
  override fun sendWorksheet(): Completable = Completable.fromAction {
    try {
      networkSource.sendWorksheet(
        driverId,
        candidateSource.worksheet.toMap() + mapOf(
          DRIVER_ATTRIBUTES_TYPE to driverAttributesDao.getDriverAttributes(driverId).map {
            // The row's byte boolValue becomes a Boolean here, where any positive value counts as
            // true.
            getCandidateAttributeValue(it.remoteAttributeId, it.type, it.boolValue > 0, it.floatValue, it.stringValue)
          },
          CAR_ATTRIBUTES_TYPE to carAttributesDao.getCarAttributes(driverId).map {
            getCandidateAttributeValue(it.remoteAttributeId, it.type, it.boolValue > 0, it.floatValue, it.stringValue)
          }
        )
      )
      // Photos are uploaded only after the worksheet succeeds. listFiles returns null if the
      // directory is missing, which becomes an empty list. A file whose name is not an integer
      // makes toInt throw, and that stops the remaining uploads.
      photoDirectory.listFiles().orEmpty().forEach { photo ->
        networkSource.sendPhoto(driverId, photo.nameWithoutExtension.toInt(), photo.name, photo.readBytes())
      }
    } catch (e: CandidateResponseException) {
      // Only code 401 clears the id. Every CandidateResponseException is rethrown, and other
      // exception types pass through untouched.
      if (e.code == UNAUTHORIZED_CANDIDATE) appPreference.setCandidateId(0)
      throw e
    }
  }

  override fun getStatus(): Single<CandidateStatusKind> = Single.fromCallable {
    val status = networkSource.getStatus(driverId)
    // Any status string not listed here maps to Unknown, and only "approved" has side effects.
    when (status.status) {
      "checking" -> CandidateStatusKind.Checking
      "rejected" -> CandidateStatusKind.Rejected
      "approved" -> {
        // The credentials and the started-work flag are saved before Approved is returned to the
        // subscriber.
        appPreference.login = status.login
        appPreference.setPassword(status.password)
        appPreference.setCandidateStartedWork(true)
        CandidateStatusKind.Approved
      }
      else -> CandidateStatusKind.Unknown
    }
  }
}

/**
 * Converts a stored attribute into the value sent to the server. Number-list and enum values go as
 * numbers, and both date kinds are truncated to a Long by toLong, so 1.9 is sent as 1.
 */
internal fun getCandidateAttributeValue(
  attributeId: Int,
  attributeType: DBAttributeType,
  booleanValue: Boolean,
  doubleValue: Double,
  stringValue: String
) : CandidateAttributeValue {
  return when(attributeType) {
    DBAttributeType.BOOLEAN -> CandidateAttributeValue.CandidateBooleanAttributeValue(attributeId, booleanValue)
    DBAttributeType.NUMBER -> CandidateAttributeValue.CandidateNumberAttributeValue(attributeId, doubleValue)
    DBAttributeType.NUMBER_LIST -> CandidateAttributeValue.CandidateNumberAttributeValue(attributeId, doubleValue)
    DBAttributeType.STRING -> CandidateAttributeValue.CandidateStringAttributeValue(attributeId, stringValue)
    DBAttributeType.ENUM -> CandidateAttributeValue.CandidateNumberAttributeValue(attributeId, doubleValue)
    DBAttributeType.DATE_TIME -> CandidateAttributeValue.CandidateDateAttributeValue(attributeId, doubleValue.toLong())
    DBAttributeType.DATE -> CandidateAttributeValue.CandidateDateAttributeValue(attributeId, doubleValue.toLong())
  }
}
