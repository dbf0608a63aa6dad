-- stand-in home: the install script of Oracle Text; it creates the option's schema account in the database stand-in
create user CTXSYS identified by &1 default tablespace &2 account lock;
