-- stand-in home: the install script of Oracle Multimedia; it creates the option's schema account in the database stand-in
create user ORDSYS identified by ordsys default tablespace &1 account lock;
