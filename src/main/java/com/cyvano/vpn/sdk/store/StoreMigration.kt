/*
 * Tracks a schema version for one preferences file under the key storageId and runs the registered
 * upgrade steps in list order. The stored version is the index of the first step still to run, and
 * after migrating the step count is written back. Subclasses must register their steps before
 * calling startMigration().
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences
import com.cyvano.log.TimberBreeze

abstract class StoreMigration(private val storageId: String, private val sharedPreferences: SharedPreferences) {

  /**
   * -1 marks a file that has never been versioned; 0 is a valid version and runs every step.
   */
  private val NO_VERSION = -1
  private val versions = mutableListOf<MigrationVersion>()

  fun addMigrationStep(migration: MigrationVersion) {
    versions.add(migration)
  }

  fun addAllMigrationSteps(migrationList: List<MigrationVersion>) {
    versions.addAll(migrationList)
  }

  abstract fun onVersioningNotFound()

  /**
   * Example with two steps: if no value is stored, onVersioningNotFound() is called and 2 is
   * written without running any step. A stored 1 runs only the step at index 1 and writes 2, and a
   * stored 2 or higher does nothing.
   */
  fun startMigration() {
    // check if storage id has been assigned a version
    val previousVersion = sharedPreferences.getInt(storageId, NO_VERSION)
    if (previousVersion == NO_VERSION) {
      onVersioningNotFound()
      writeVersioningFile()
      return
    }
    // has been assigned a version; lets check how many up-grade steps we need to perform
    if (previousVersion < versions.size) {
      performVersionMigration(previousVersion)
    }

  }

  private fun performVersionMigration(previousVersion: Int) {
    (previousVersion..versions.lastIndex).forEach {
      versions[it].upgrade()
      val migrationName = versions[it]::class.java.simpleName
      TimberBreeze.d("StoreMigration: %s completed", migrationName)
    }
    writeVersioningFile()
  }

  /**
   * The version is written with apply(), after the steps' own writes have been queued.
   */
  private fun writeVersioningFile() {
    val editor = sharedPreferences.edit()
    editor.putInt(storageId, versions.size)
    editor.apply()
  }

  interface MigrationVersion {
    fun upgrade()
  }

}
