Placeholder for the control file backup of the seed database, copied to the logging folder before the restore.
