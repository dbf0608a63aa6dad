-- stand-in home: the install script of Oracle Spatial; it creates the option's schema account in the database stand-in
create user MDSYS identified by mdsys default tablespace SYSAUX account lock;
